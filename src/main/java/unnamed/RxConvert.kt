/*
 * Turns an Rx ObservableSource into a Flow: each collection subscribes once and forwards items
 * into the channel, while completion or an error closes it. When the collector stops, awaitClose
 * disposes the subscription.
 */
package unnamed

import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.sendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import java.util.concurrent.atomic.AtomicReference

public fun <T : Any> ObservableSource<T>.asFlow(): Flow<T> = callbackFlow {
    val disposableRef = AtomicReference<Disposable>()

    val subscriber = object : Observer<T> {
        override fun onComplete() {
            close(cause = null)
        }

        override fun onError(t: Throwable) {
            close(t)
        }

        override fun onSubscribe(d: Disposable) {
            // Keeps only the first Disposable; a late onSubscribe after cancellation finds the
            // disposed marker and disposes at once.
            if (!disposableRef.compareAndSet(null, d))
                d.dispose()
        }

        override fun onNext(t: T) {
            try {
                // Blocks the emitting thread while the buffer is full.
                trySendBlocking(t as T)
            } catch (e: InterruptedException) {
                // interrupted while blocked on send; the element is dropped
            }
        }
    }

    subscribe(subscriber)

    // Swapping in the disposed marker ensures a late onSubscribe is disposed too.
    awaitClose { disposableRef.getAndSet(Disposables.disposed())?.dispose() }
}
