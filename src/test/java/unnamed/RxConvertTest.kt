/*
 * Checks the Observable to Flow bridge, which collects every item, completes, and rethrows the
 * source's error. Also checks a channelFlow builder whose flow ends once its block returns.
 */
package unnamed

import io.reactivex.Observable
import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class RxConvertTest {
    @Test
    fun asFlowCollectsEveryItemThenCompletes() {
        assertEquals(listOf(1, 2, 3), runBlocking { Observable.just(1, 2, 3).asFlow().toList() })
    }

    @Test(expected = IllegalStateException::class)
    fun asFlowRethrowsTheObservableError() {
        runBlocking { Observable.error<Int>(IllegalStateException("gone")).asFlow().toList() }
    }

    @Test
    fun channelFlowEndsWhenItsBlockReturns() {
        val block: suspend ProducerScope<Int>.() -> Unit = { send(1); send(2) }
        @Suppress("UNCHECKED_CAST")
        val flow = FlowBuildersKt.channelFlow<Int>(block as Function2<ProducerScope<Int>, Continuation<Unit>, Any?>)
        assertEquals(listOf(1, 2), runBlocking { flow.toList() })
    }
}
