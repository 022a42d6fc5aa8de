/*
 * Connects a PlaybackController to a MediaSessionCompat. Session callbacks pass transport commands
 * to the controller. Four coroutines collect the controller's queue, track, playback-state and
 * progress streams and publish rebuilt metadata or playback state to the session. The
 * playbackState and metadata fields hold the last published values, and most updates copy them
 * into a builder so that fields they don't change carry over. All collectors share one thread, so
 * the non-suspending updates run to completion without interleaving. release tears all of this
 * down and resets the cached values.
 */
package unnamed

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.media.session.MediaButtonReceiver
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.oblevik.app.main.MainActivity
import com.oblevik.app.service.PlaybackController
import com.oblevik.app.service.StateChanged
import java.util.concurrent.Executors
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.DurationUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.collectLatest

class MediaSessionExtension(
    private val context: Context,
    private val service: PlaybackController,
) : SessionExtension {

    companion object {
        private fun newThread(callback: Runnable): Thread {
            return Thread(callback, "media-session-extension")
        }
    }

    /**
     * One worker thread backs the coroutine scope, so every collector below reads and writes the
     * cached fields on that same thread.
     */
    private val executor = Executors.newSingleThreadExecutor(::newThread)

    /**
     * With SupervisorJob, a collector that fails does not cancel its siblings; cancelling the
     * scope stops all of them.
     */
    private val scope = CoroutineScope(SupervisorJob() + executor.asCoroutineDispatcher())

    /**
     * Baseline state before any playback event: the supported actions, STATE_NONE, an unknown
     * position and speed 1.0. Updates copy from this through the builder, so the advertised
     * actions persist.
     */
    private val emptyPlaybackState: PlaybackStateCompat = PlaybackStateCompat.Builder()
        .setActions(
            PlaybackStateCompat.ACTION_PAUSE or
                    PlaybackStateCompat.ACTION_PLAY or
                    PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or
                    PlaybackStateCompat.ACTION_SKIP_TO_NEXT or
                    PlaybackStateCompat.ACTION_SEEK_TO or
                    PlaybackStateCompat.ACTION_PLAY_PAUSE
        )
        .setState(PlaybackStateCompat.STATE_NONE, PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, 1.0f)
        .build()
    private val emptyMetadata: MediaMetadataCompat = MediaMetadataCompat.Builder().build()

    /**
     * Last published playback state. It is read back by updateState and updateTimestamp so that
     * each one changes only its own field.
     */
    private var playbackState: PlaybackStateCompat = emptyPlaybackState

    /**
     * Last published metadata, which updateTracksNumber extends.
     */
    private var metadata: MediaMetadataCompat = emptyMetadata


    /**
     * Each callback forwards directly to the controller. onStop maps to pause rather than a
     * separate stop operation.
     */
    val session = MediaSessionCompat(context, "Melody Player").apply {
        setCallback(object : MediaSessionCompat.Callback() {
            override fun onSkipToPrevious() {
                service.previous()
            }

            override fun onPause() {
                service.pause()
            }

            override fun onPlay() {
                service.play()
            }

            override fun onStop() {
                service.pause()
            }

            override fun onSeekTo(pos: Long) {
                service.seekTo(Duration.fromMillis(pos))
            }

            override fun onSkipToNext() {
                service.next()
            }

        })

        setSessionActivity(MainActivity.createPendingIntent(context))

        val mediaButtonIntent = Intent(Intent.ACTION_MEDIA_BUTTON).apply {
            setClass(context, MediaButtonReceiver::class.java)
        }

        // Media button broadcasts are routed to MediaButtonReceiver. The PendingIntent is
        // immutable, as recent Android versions require an explicit mutability flag.
        setMediaButtonReceiver(
            PendingIntent.getBroadcast(
                context, 0, mediaButtonIntent, PendingIntent.FLAG_IMMUTABLE
            )
        )

        // Publishes the baseline state at creation, so controllers see the actions before the
        // first event arrives.
        setPlaybackState(playbackState)
        isActive = true
    }

    init {
        scope.launch {
            service.observeQueue().asFlow().collect { value: QueueChanged ->
                updateTracksNumber(value)
            }
        }
        scope.launch {
            // A newer song cancels the metadata update still running for the previous one
            service.observeTrack().asFlow().collectLatest { value: SongChangedEvent ->
                updateMetadata(value)
            }
        }
        scope.launch {
            service.observePlaybackState().asFlow().collect { value: StateChanged ->
                updateState(value)
            }
        }
        scope.launch {
            service.observeProgress().asFlow().collect { value: TimestampChanged ->
                updateTimestamp(value)
            }
        }
    }

    /**
     * The scope is cancelled first so that collectors stop before the session is released. The
     * caches are then reset to their empty values.
     */
    override fun release() {
        scope.cancel()
        executor.shutdown()
        session.release()
        playbackState = emptyPlaybackState
        metadata = emptyMetadata
    }

    /**
     * Builds fresh metadata from the event's song. The year is set only when present, and the
     * track number comes from the event's queue position. The build then suspends for the album
     * art. Because the caller uses collectLatest, a newer song cancels this call during that wait,
     * and nothing is published for the superseded song.
     */
    suspend fun updateMetadata(event: SongChangedEvent) {
        val track = event.getCurrentSong()
        val metadata = MediaMetadataCompat.Builder().apply {
            putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, track.getId().toString())
            putString(MediaMetadataCompat.METADATA_KEY_TITLE, track.getTitle())
            putString(MediaMetadataCompat.METADATA_KEY_ALBUM, TimeFormatter.albumName(context, track.getAlbum()))
            putString(MediaMetadataCompat.METADATA_KEY_ARTIST, TimeFormatter.artistName(context, track.getArtist()))
            track.getYear()
                ?.let { putLong(MediaMetadataCompat.METADATA_KEY_YEAR, it.toLong()) }
            putLong(
                MediaMetadataCompat.METADATA_KEY_DURATION,
                Duration.toMillis(track.getDuration())
            )
            putLong(
                MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER, event.getCurrentPosition().toLong()
            )
        }

        // Suspends until the album art request delivers its bitmap
        val artBitmap = context.glide().asBitmap()
            .load(track)
            .circleCrop()
            .priority(Priority.HIGH)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .toFlow(512, 512)
            .awaitResource()

        // The art is attached only after the 512×512 circle-cropped bitmap has loaded, so metadata
        // and art appear together in a single setMetadata call.
        metadata.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, artBitmap)

        this.metadata = metadata.build()
        session.setMetadata(this.metadata)
    }

    /**
     * Maps controller states to session states. For example, Prepared becomes STATE_STOPPED, and
     * both Initial and Restoring become STATE_NONE. Position and speed are copied from the cached
     * state.
     */
    fun updateState(state: StateChanged) {
        val newState = when (state.getState()) {
            PlaybackController.PlaybackState.Initial,
            PlaybackController.PlaybackState.Restoring -> PlaybackStateCompat.STATE_NONE

            PlaybackController.PlaybackState.Prepared -> PlaybackStateCompat.STATE_STOPPED

            PlaybackController.PlaybackState.Paused -> PlaybackStateCompat.STATE_PAUSED

            PlaybackController.PlaybackState.Playing -> PlaybackStateCompat.STATE_PLAYING
        }

        val newPlaybackState: PlaybackStateCompat = PlaybackStateCompat.Builder(playbackState)
            .setState(newState, playbackState.position, playbackState.playbackSpeed)
            .build()

        this.playbackState = newPlaybackState
        session.setPlaybackState(playbackState)
    }

    /**
     * Replaces only the position and keeps the current state and speed. This lets frequent
     * progress ticks coexist with state changes.
     */
    fun updateTimestamp(event: TimestampChanged) {
        val newPlaybackState = PlaybackStateCompat.Builder(this.playbackState)
            .setState(playbackState.state, Duration.toMillis(event.getPosition()), playbackState.playbackSpeed)
            .build()

        this.playbackState = newPlaybackState
        this.session.setPlaybackState(this.playbackState)
    }

    /**
     * Copies the cached metadata and overwrites two fields. For example, a queue of 12 tracks at
     * position 3 gives NUM_TRACKS 12 and TRACK_NUMBER 3, while title, art and the other fields
     * stay unchanged.
     */
    fun updateTracksNumber(event: QueueChanged) {
        val newMetadata = MediaMetadataCompat.Builder(metadata)
            .putLong(MediaMetadataCompat.METADATA_KEY_NUM_TRACKS, event.getTracks().size.toLong())
            .putLong(MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER, event.getCurrentPosition().toLong())
            .build()

        this.metadata = newMetadata
        this.session.setMetadata(metadata)
    }
}
