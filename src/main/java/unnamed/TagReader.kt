/*
 * Reads a file's tags through the native tag library on the IO dispatcher and maps them into
 * FileTags, returning FileTags.empty() when no metadata can be read.
 */
package unnamed

import android.os.ParcelFileDescriptor
import com.simplecityapps.ktaglib.KTagLib
import kotlinx.coroutines.withContext
import javax.inject.Inject
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class TagReader @Inject constructor(
    private val dispatchers: DispatcherProvider
) : TagsReader {

    private val tagLib = KTagLib()

    override suspend fun readTags(descriptor: ParcelFileDescriptor) = withContext(dispatchers.io()) {
        // detachFd hands the raw descriptor to the library, so descriptor no longer owns or closes
        // it. Single-valued fields keep the first entry and multi-valued ones are joined with ";",
        // e.g. ARTIST ["A", "B"] becomes "A;B".
        return@withContext tagLib.getMetadata(descriptor.detachFd())?.let { metadata ->
            FileTags(
                title = metadata.propertyMap["TITLE"]?.first(),
                albumArtist = metadata.propertyMap["ALBUMARTIST"]?.joinToString(separator = ";"),
                composer = metadata.propertyMap["COMPOSER"]?.joinToString(separator = ";"),
                artist = metadata.propertyMap["ARTIST"]?.joinToString(separator = ";"),
                album = metadata.propertyMap["ALBUM"]?.first(),
                genre = metadata.propertyMap["GENRE"]?.joinToString(separator = ";"),
                date = metadata.propertyMap["DATE"]?.first(),
                length = metadata.audioProperties?.let {
                    // The duration is read as milliseconds, so 215000 becomes 3m 35s; missing
                    // audio properties give zero.
                    it.duration.toDuration(DurationUnit.MILLISECONDS)
                } ?: Duration.ZERO,
                trackNumber = metadata.propertyMap["TRACKNUMBER"]?.first(),
                discNumber = metadata.propertyMap["DISCNUMBER"]?.first()
            )
        } ?: FileTags.empty()
    }
}
