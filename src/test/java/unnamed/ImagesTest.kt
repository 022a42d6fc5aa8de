/*
 * Checks image loading through Glide with the app's module: artist pictures fetched from a local
 * artist-info server, error placeholders, the coroutine bridge that turns a load into results, and
 * the coordinator of a primary and an alternate request. setUp writes one 40x30 PNG named after an
 * artist, serves its folder, stores the server URL in the artist_api_url preference, and installs
 * an AppComponent proxy that hands the Glide module a delegate built from one HTTP client and one
 * ImageOptions. tearDown resets Glide and closes the server, so each test starts over.
 */
package unnamed

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageView
import androidx.preference.PreferenceManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.Request
import com.google.gson.Gson
import com.oblevik.app.R
import com.oblevik.app.utils.glide.MusicGlideModule
import java.awt.image.BufferedImage
import java.io.File
import java.lang.reflect.Proxy
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit.SECONDS
import javax.imageio.ImageIO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ImagesTest {
    @get:Rule val tmp = TemporaryFolder()
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The failure tests expect the image load for this track to fail.
     */
    private val track = Track(1, 2, "T", emptyList(), 3, null, null, 1, "/p", 0, null, 6, 7, null)
    private lateinit var server: ArtistInfoServer

    @Before
    fun setUp() {
        val folder = tmp.newFolder()
        // The test later loads the artist as "nina simone" in lower case and expects this picture
        // back.
        ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", File(folder, "Nina Simone.png"))
        server = ArtistInfoServer(folder)
        // commit rather than apply, so the URL is stored before the first load reads it.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("artist_api_url", server.url).commit()
        val options = ImageOptions(context)
        val http = OkHttpClient()
        val delegate = GlideDelegate({ ArtistApi.create(http, options, Gson()) }, { http }, { options }, { null })
        // Every AppComponent call is answered by setting the delegate on the MusicGlideModule
        // passed as its first argument.
        AppComponent.set(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppComponent::class.java)) { _, _, args ->
            (args[0] as MusicGlideModule).delegate = delegate
            null
        } as AppComponent)
    }

    @After
    fun tearDown() {
        Glide.tearDown()
        server.close()
    }

    /**
     * Idles the main looper up to 500 times, 10 ms apart, until done holds. Nothing is asserted
     * here, so callers check the result afterwards.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun artistImageComesFromTheArtistInfoServiceAndAnUnknownArtistFails() {
        val background = Executors.newSingleThreadExecutor()
        // Glide's blocking get is not allowed on the main thread, so the load runs on a background
        // thread. The outer get limits the whole wait to 20 s.
        val drawable = background.submit<Any> {
            ImageLoader.with(context).load(Artist(1, "nina simone", null, 0)).submit().get(10, SECONDS)
        }.get(20, SECONDS)
        // A width of 40 shows that the PNG written in setUp came through.
        assertEquals(40, (drawable as BitmapDrawable).bitmap.width)
        val unknown = background.submit<Any> {
            ImageLoader.with(context).load(Artist(2, "Nobody", null, 0)).submit().get(10, SECONDS)
        }
        // The failed load surfaces as an ExecutionException from the future.
        assertThrows(ExecutionException::class.java) { unknown.get(20, SECONDS) }
        background.shutdown()
    }

    @Test
    fun trackWithoutPictureFallsBackToTheErrorPlaceholder() {
        // The 8x8 layout size gives the target a size, so the request can start.
        val view = ImageView(context).apply { layoutParams = ViewGroup.LayoutParams(8, 8) }
        ImageLoader.with(context).load(track).placeholder(R.color.primary).error(R.color.accent).into(view)
        val accent = context.getColor(R.color.accent)
        // The error color, not the placeholder color, is what ends up shown.
        idleUntil { (view.drawable as? ColorDrawable)?.color == accent }
        assertEquals(accent, (view.drawable as ColorDrawable).color)
    }

    @Test
    fun awaitResourceIsNullWhenTheLoadFails() {
        val player = Executors.newSingleThreadExecutor()
        val art = CoroutineScope(player.asCoroutineDispatcher()).async {
            // Runs on its own single thread. awaitResource returns null because this track's load
            // fails.
            context.glide().asBitmap().load(track).toFlow(8, 8).awaitResource()
        }
        idleUntil { art.isCompleted }
        assertNull(runBlocking { art.await() })
        player.shutdown()
    }

    @Test
    fun aStartedLoadIsRunningAndAClearedOneCleared() {
        val statuses = runBlocking {
            channelFlow<ResourceResult<Any>> {
                // Started then cleared sends RUNNING and then CLEARED into the flow. When the
                // block returns, the channel closes, so toList ends with those two.
                ResourceTarget(this, SuspendableTarget(Size(8, 8))).run { onLoadStarted(null); onLoadCleared(null) }
            }.toList().map { it.status }
        }
        assertEquals(listOf(LoadStatus.RUNNING, LoadStatus.CLEARED), statuses)
    }

    @Test
    fun theAlternateMaySetItsImageAfterThePrimaryFails() {
        val (primary, alternate) = List(2) {
            // Each proxy answers equals by identity and returns null for every other call.
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Request::class.java)) { self, method, args ->
                if (method.name == "equals") self === args[0] else null
            } as Request
        }
        val pair = PairRequestCoordinator(Any(), null).apply { setRequests(primary, alternate) }
        pair.begin()
        // After begin and the primary's failure, the coordinator lets the alternate set its image.
        pair.onRequestFailed(primary)
        assertTrue(pair.canSetImage(alternate))
    }
}
