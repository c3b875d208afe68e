/*
 * Sends navigation commands on the app-wide bus in the application scope.
 */
package com.syrino.android.utils

import com.syrino.android.app.navigation.commands.NavigationCommand
import com.syrino.android.contexts.MBApplication

fun sendNavigationCommand(command: NavigationCommand) = MBApplication.navigationBus.send(command, MBApplication.scope)

/**
 * A distinct JVM name, as both functions take one command.
 */
@JvmName("sendCommand")
fun NavigationCommand.sendNavigationCommand() = sendNavigationCommand(this)
