/*
 * Maps a song file's tags to and from TagValues through KTagLib, opening the file by path through
 * the content resolver on each call. Reads take the first value of single fields and join
 * multi-valued ones with ";". Writes always send all eight keys, then ask the media scanner to
 * scan the file again.
 */
package unnamed

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import com.simplecityapps.ktaglib.KTagLib
import java.io.File
import java.io.IOException

/**
 * Reads and writes a song file's tags; after a write the file is scanned again so the library
 * picks the new tags up.
 */
class TagEditor(private val context: Context) {

    private val tagLib = KTagLib()

    fun readTags(song: Track): TagValues {
        // A null descriptor throws through !!, and null metadata throws IOException; use closes
        // the descriptor either way.
        val metadata = context.contentResolver.openFileDescriptor(Uri.fromFile(File(song.path)), "r")!!
            .use { tagLib.getMetadata(it.fd) } ?: throw IOException("Unreadable tags: ${song.path}")
        val tags = metadata.propertyMap
        return TagValues(
            title = tags["TITLE"]?.first(),
            artist = tags["ARTIST"]?.joinToString(separator = ";"),
            album = tags["ALBUM"]?.first(),
            albumArtist = tags["ALBUMARTIST"]?.joinToString(separator = ";"),
            composer = tags["COMPOSER"]?.joinToString(separator = ";"),
            genre = tags["GENRE"]?.joinToString(separator = ";"),
            trackNumber = tags["TRACKNUMBER"]?.first()?.substringBefore('/')?.toIntOrNull(),
            discNumber = tags["DISCNUMBER"]?.first()?.substringBefore('/')?.toIntOrNull()
        )
    }

    fun writeTags(song: Track, tags: TagValues) {
        // Number fields are written as plain decimal text, so a stored "3/12" comes back as "3".
        val properties = hashMapOf(
            "TITLE" to values(tags.title),
            "ARTIST" to values(tags.artist),
            "ALBUM" to values(tags.album),
            "ALBUMARTIST" to values(tags.albumArtist),
            "COMPOSER" to values(tags.composer),
            "GENRE" to values(tags.genre),
            "TRACKNUMBER" to values(tags.trackNumber?.toString()),
            "DISCNUMBER" to values(tags.discNumber?.toString())
        )
        val written = context.contentResolver.openFileDescriptor(Uri.fromFile(File(song.path)), "rw")!!
            .use { tagLib.writeMetadata(it.fd, properties) }
        // A failed write throws before the scan, so the library is not rescanned.
        if (!written) throw IOException("Tags not written: ${song.path}")
        // Null mime types and a null callback: the scan is started and not waited for.
        MediaScannerConnection.scanFile(context, arrayOf(song.path), null, null)
    }

    /**
     * Null or empty values become an empty list, so every key stays in the map.
     */
    private fun values(value: String?): ArrayList<String> =
        if (value.isNullOrEmpty()) arrayListOf() else arrayListOf(value)
}
