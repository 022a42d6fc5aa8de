package unnamed

import io.reactivex.Observable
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
}
