/*
 * Lists audio files flagged as music from MediaStore, ordered by _ID, as NewItem records, running
 * the query on the io dispatcher.
 */
package unnamed

import android.content.Context
import android.provider.MediaStore
import kotlinx.coroutines.withContext

class MediaStoreMediaProvider(
    private val context: Context,
    private val dispatchers: DispatcherProvider
) : NewCollection {

    override suspend fun getNewItems(): List<NewCollection.NewItem> = withContext(dispatchers.io()) {
        // A null cursor yields an empty list; use closes the cursor even if reading throws.
        context.contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            PROJECTION,
            "is_music != 0",
            null,
            MediaStore.Audio.Media._ID
        )?.use { cursor ->
            val files = mutableListOf<NewCollection.NewItem>()
            while (cursor.moveToNext()) {
                // Column indexes 0 to 5 follow PROJECTION order (_ID, DATA, DISPLAY_NAME, SIZE,
                // DATE_ADDED, DATE_MODIFIED), so reordering PROJECTION means updating these reads
                // too.
                files += NewCollection.NewItem(
                    cursor.getLong(0),
                    cursor.getString(1),
                    cursor.getString(2),
                    cursor.getLong(3),
                    cursor.getLong(4),
                    cursor.getLong(5)
                )
            }
            files
        } ?: listOf()
    }

    companion object {
        private val PROJECTION = arrayOf(
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.SIZE,
            MediaStore.Audio.Media.DATE_ADDED,
            MediaStore.Audio.Media.DATE_MODIFIED,
        )
    }
}
