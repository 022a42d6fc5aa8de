/*
 * Turns a Glide image load into results sent to a producer coroutine, acting as both the load's
 * target and its listener. Glide asks for the target size through getSize. The size is either
 * known at construction or arrives later from a coroutine, and callbacks that ask in between are
 * queued until it is set. Lifecycle calls send LoadState values, and each loaded resource is sent
 * and also kept so a later failure can be reported against it.
 */
package unnamed

import android.graphics.drawable.Drawable
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch
import com.bumptech.glide.request.target.Target as ImageTarget
import com.bumptech.glide.request.RequestListener as ResourceCallback
import com.bumptech.glide.request.Request
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.DataSource

class ResourceTarget<ResourceT : Any>(
    private val callbackFlow: ProducerScope<ResourceResult<ResourceT>>,
    private val target: LoadTarget
) : ImageTarget<ResourceT>, ResourceCallback<ResourceT> {

    @Volatile
    private var request: Request? = null

    @Volatile
    private var resource: LoadedResource<ResourceT>? = null

    /**
     * Size callbacks waiting for the size; they are read and changed only while holding this
     * object's lock.
     */
    private val callbacks = mutableListOf<SizeReadyCallback>()

    @Volatile
    private var size: Size? = null

    init {
        when (target) {
            is SuspendableTarget -> {
                size = target.size()
            }
            is SuspendingLoader -> {
                // Here the size is fetched in a coroutine, so getSize may run first and queue
                // callbacks, which are drained below.
                callbackFlow.launch {
                    val targetSize = target.size()
                    // Locks on this target, as getSize and removeCallback do
                    val pendingCallbacks = synchronized(this@ResourceTarget) {
                        size = targetSize
                        callbacks.toList().also {
                            callbacks.clear()
                        }
                    }
                    // The callbacks run outside the lock.
                    pendingCallbacks.forEach {
                        it.onSizeReady(targetSize.width, targetSize.height)
                    }
                }
            }
        }
    }

    override fun getRequest(): Request? = request

    override fun setRequest(request: Request?) {
        this.request = request
    }

    override fun onStart() {
    }

    override fun onStop() {
    }

    override fun onDestroy() {
    }

    /**
     * The listener's onResourceReady returns true, which tells Glide the resource was handled, so
     * Glide does not call this target method.
     */
    override fun onResourceReady(resource: ResourceT, transition: Transition<in ResourceT>?) = throw UnsupportedOperationException()

    override fun getSize(cb: SizeReadyCallback) {
        val targetSize = size
        if (targetSize != null) {
            cb.onSizeReady(targetSize.width, targetSize.height)
        } else {
            // Size is checked again under the lock. A size set between the first read and the
            // queueing then still reaches cb, rather than leaving cb in a list that was already
            // drained.
            synchronized(this) {
                size?.let {
                    cb.onSizeReady(it.width, it.height)
                } ?: run {
                    callbacks += cb
                }
            }
        }
    }

    override fun removeCallback(cb: SizeReadyCallback) {
        synchronized(this) {
            callbacks.remove(cb)
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        resource = null
        callbackFlow.trySend(LoadState(status = LoadStatus.CLEARED, drawable = placeholder))
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: ImageTarget<ResourceT>, isFirstResource: Boolean): Boolean {
        val loadedResource = resource
        val request = request

        // A failure that comes after a resource was delivered, with the request now neither
        // complete nor running, is resent as that resource's failure. Returning false lets Glide
        // go on to call the target's onLoadFailed.
        if (loadedResource != null && request != null && !request.isComplete() && !request.isRunning()) {
            callbackFlow.channel.trySend(loadedResource.asFailure())
        }

        return false
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        callbackFlow.trySend(
            LoadState(
                status = LoadStatus.FAILED,
                drawable = errorDrawable
            )
        )
    }

    override fun onLoadStarted(placeholderDrawable: Drawable?) {
        // Clearing the kept resource stops a later failure from being reported against the
        // previous load's result.
        resource = null
        callbackFlow.trySend(
            LoadState(
                status = LoadStatus.RUNNING,
                drawable = placeholderDrawable
            )
        )
    }

    override fun onResourceReady(
        resource: ResourceT,
        model: Any?,
        target: ImageTarget<ResourceT>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // A resource that arrives while the request is not yet complete is marked RUNNING; it is
        // SUCCEEDED only when the request already reports complete.
        val status = if (request?.isComplete() == true) LoadStatus.SUCCEEDED else LoadStatus.RUNNING
        val loadedResource = LoadedResource(
            status = status,
            resource = resource,
            isFirstResource = isFirstResource,
            dataSource = dataSource
        )
        this.resource = loadedResource
        callbackFlow.trySend(loadedResource)
        return true
    }
}
