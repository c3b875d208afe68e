package consumers

import com.syrino.android.app.callbacks.MNConsumer

/** Hands what it gets on to [consumer]. */
class ConsumerWrapper(private val kind: Int, private val consumer: MNConsumer<Any?>) : MNConsumer<Any?> {
    override fun acceptThrows(arg: Any?) = consumer.acceptThrows(arg)
}
