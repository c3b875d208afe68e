/*
 * A plain component: an empty FrameLayout that render leaves untouched.
 */
package com.syrino.android.ui.components.containers

import com.syrino.android.ui.components.todo.base.PlainComponent

class HorizontalSplitContainerComponent : PlainComponent()
