package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first

/** Where an image request stands. */
enum class LoadStatus { RUNNING, SUCCEEDED, FAILED, CLEARED }

/** One update of an image request sent to a flow. */
sealed class ResourceResult<out ResourceT> {
    abstract val status: LoadStatus
}

/** An update that carries a placeholder or error drawable instead of the resource. */
data class LoadState(override val status: LoadStatus, val drawable: Drawable?) : ResourceResult<Nothing>()

/** An update that carries the loaded resource. */
data class LoadedResource<ResourceT>(
    override val status: LoadStatus,
    val resource: ResourceT,
    val isFirstResource: Boolean,
    val dataSource: DataSource
) : ResourceResult<ResourceT>() {
    fun asFailure() = copy(status = LoadStatus.FAILED)
}

data class Size(val width: Int, val height: Int)

/** How a flow target learns its size. */
sealed class LoadTarget

/** A size known when the request starts. */
class SuspendableTarget(private val size: Size) : LoadTarget() {
    fun size() = size
}

/** A size that is computed later. */
class SuspendingLoader(private val size: suspend () -> Size) : LoadTarget() {
    suspend fun size() = size.invoke()
}

fun Context.glide(): GlideRequests = ImageLoader.with(this)

/** Starts the request when collected and sends its updates; the request is cleared when the collection ends. */
fun <ResourceT : Any> RequestBuilder<ResourceT>.toFlow(width: Int, height: Int): Flow<ResourceResult<ResourceT>> = callbackFlow {
    val target = ResourceTarget(this, SuspendableTarget(Size(width, height)))
    addListener(target).into(target)
    awaitClose { target.getRequest()?.clear() }
}

/** The loaded resource, or null when the request fails. */
suspend fun <ResourceT> Flow<ResourceResult<ResourceT>>.awaitResource(): ResourceT? =
    first { it.status == LoadStatus.SUCCEEDED || it.status == LoadStatus.FAILED }
        .let { if (it.status == LoadStatus.SUCCEEDED) (it as LoadedResource<ResourceT>).resource else null }
