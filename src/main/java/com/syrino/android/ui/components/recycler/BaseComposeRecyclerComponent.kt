package com.syrino.android.ui.components.recycler

import kotlin.reflect.KProperty

/** A Compose recycler list. */
open class BaseComposeRecyclerComponent {
    companion object {
        /** The component's delegated properties, a plain static field for Java. */
        @JvmField
        val delegatedProperties = arrayOf<KProperty<*>>()
    }
}
