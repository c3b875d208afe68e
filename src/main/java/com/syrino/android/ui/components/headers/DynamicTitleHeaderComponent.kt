/*
 * A plain component: empty FrameLayout view, nothing drawn by render.
 */
package com.syrino.android.ui.components.headers

import com.syrino.android.ui.components.todo.base.PlainComponent

class DynamicTitleHeaderComponent : PlainComponent()
