/*
 * Shows that FunctionAdapter lets a Mapper act as an RxJava flatMap function. The observables
 * returned by the mapper are merged, giving 1, 1, 2, 2 for two inputs. A result that is not an
 * ObservableSource ends the stream with ClassCastException.
 */
package app.listeners

import io.reactivex.*
import io.reactivex.functions.Function
import mappers.Mapper
import org.junit.Test

class FunctionAdapterTest {
    /**
     * The cast only fits the generic types flatMap expects; a wrong return type surfaces later,
     * when a value is mapped.
     */
    @Suppress("UNCHECKED_CAST")
    private fun flatMapper(mapper: Mapper) = FunctionAdapter(mapper) as Function<Any, ObservableSource<Any>>

    @Test
    fun mapsEachValueToAnObservableInFlatMap() {
        Observable.just<Any>(1, 2).flatMap(flatMapper { Observable.just(it, it) }).test().assertValues(1, 1, 2, 2)
        Observable.just<Any>(1).flatMap(flatMapper { "not observable" }).test().assertError(ClassCastException::class.java)
    }
}
