package com.syrino.android.features.live.components

import app.dispatch4.SwitchConsumer2
import com.syrino.android.presenters.permission.DevicePermissionHandler
import com.syrino.android.ui.components.todo.base.PlainComponent

/** Asks for the device permissions a live broadcast needs, one after the other. */
class PermissionsRequestComposite : PlainComponent() {
    val pendingPermissions = DevicePermissionHandler.Permission.values().toMutableList()

    fun requestNextPermission() = pendingPermissions.firstOrNull()?.let { permission ->
        DevicePermissionHandler.handlePermission({ SwitchConsumer2(this, permission, 11).accept(it) }, permission)
    }
}
