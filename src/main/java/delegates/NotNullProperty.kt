/*
 * Holds a nullable backing value that getValue returns or, while null, rejects with an
 * IllegalStateException naming the property; setValue only accepts non-null values.
 */
package delegates

import com.google.protobuf.W0_2
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** Property delegate that throws when it is read before a value has been set. */
class NotNullProperty<T : Any>() : ReadWriteProperty<Any?, T> {
    @JvmField
    var value: T? = null

    /**
     * The Int argument is discarded, so this builds the same empty delegate as the no-argument
     * constructor.
     */
    constructor(ignored: Int) : this()

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = value
        ?: throw IllegalStateException("Property ${property.name} should be initialized before get.")

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
    }

    override fun toString(): String = W0_2.h(
        ')',
        if (value != null) "value=$value" else "value not initialized yet",
        StringBuilder("NotNullProperty(")
    )
}
