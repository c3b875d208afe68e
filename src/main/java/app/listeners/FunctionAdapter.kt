/*
 * Lets a Mapper serve as an RxJava Function whose result must be an ObservableSource.
 */
package app.listeners

import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import mappers.Mapper

class FunctionAdapter(
    @JvmField val mapper: Mapper
) : Function<Any, Any>
{
    override fun apply(t: Any): Any {
        return mapper(t) as ObservableSource<*>
    }
}
