/*
 * A PlainComponent subclass with no behaviour of its own.
 */
package com.syrino.android.features.camera.components

import com.syrino.android.ui.components.todo.base.PlainComponent

class CameraComponent : PlainComponent()
