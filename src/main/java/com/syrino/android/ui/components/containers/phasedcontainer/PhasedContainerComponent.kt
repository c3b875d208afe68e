/*
 * A plain component whose FrameLayout is left for its owner to fill.
 */
package com.syrino.android.ui.components.containers.phasedcontainer

import com.syrino.android.ui.components.todo.base.PlainComponent

class PhasedContainerComponent : PlainComponent()
