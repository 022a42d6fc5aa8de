package unnamed

import android.app.Activity
import android.media.AudioManager

/**
 * The hardware volume keys control the music stream while [activity] is shown.
 */
fun configureActivity(activity: Activity) {
    activity.volumeControlStream = AudioManager.STREAM_MUSIC
}
