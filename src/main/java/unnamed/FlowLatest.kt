/*
 * mapLatest emits each transformed value via transformLatest. The local transformLatest wraps this
 * flow and its block in ChannelFlowTransformLatest. DEFAULT_CONCURRENCY comes from a system
 * property, default 16.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.transformLatest

internal val DEFAULT_CONCURRENCY: Int =
    systemProp("kotlinx.coroutines.flow.defaultConcurrency", 16, 1, Int.MAX_VALUE)


public fun <T, R> Flow<T>.mapLatest(
    transform: suspend (value: T) -> R
): Flow<R> = transformLatest { emit(transform(it)) }


public fun <T, R> Flow<T>.transformLatest(
    transform: suspend FlowCollector<R>.(value: T) -> Unit
): Flow<R> = ChannelFlowTransformLatest(transform, this)
