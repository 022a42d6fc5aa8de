// Stand-in for KTagLib (com.simplecityapps:ktaglib, TagLib through JNI; not served): reads and writes
// the tags, and reads the embedded picture, of the file behind a descriptor with jaudiotagger. The
// descriptor is resolved to its file through /proc/self/fd; jaudiotagger picks the format by the
// file's extension.
package com.simplecityapps.ktaglib

import java.io.File
import org.jaudiotagger.audio.AudioFile
import org.jaudiotagger.audio.AudioFileIO
import org.jaudiotagger.tag.FieldKey

data class Metadata(val propertyMap: Map<String, List<String>>, val audioProperties: AudioProperties?)

/**
 * duration is in milliseconds.
 */
data class AudioProperties(val duration: Int)

class KTagLib {

    /**
     * Null when the file cannot be read. fd stays open.
     */
    fun getMetadata(fd: Int): Metadata? = withFile(fd) { file ->
        val tag = file.tag
        val properties = KEYS.mapNotNull { (name, key) ->
            val values = tag?.let { runCatching { it.getAll(key) }.getOrNull() }.orEmpty().filter { it.isNotEmpty() }
            if (values.isEmpty()) null else name to values
        }.toMap()
        Metadata(properties, AudioProperties((file.audioHeader.preciseTrackLength * 1000).toInt()))
    }

    /**
     * The first embedded picture's bytes. Null when there is none or the file cannot be read. fd
     * stays open.
     */
    fun getArtwork(fd: Int): ByteArray? = withFile(fd) { it.tag?.firstArtwork?.binaryData }

    /**
     * An empty list removes the field. False when the file cannot be written. fd stays open.
     */
    fun writeMetadata(fd: Int, properties: HashMap<String, ArrayList<String>>): Boolean = withFile(fd) { file ->
        val tag = file.tagOrCreateAndSetDefault
        for ((name, values) in properties) {
            val key = KEYS.getValue(name)
            tag.deleteField(key)
            values.forEach { tag.addField(key, it) }
        }
        file.commit()
        true
    } ?: false

    private fun <T> withFile(fd: Int, block: (AudioFile) -> T): T? = try {
        block(AudioFileIO.read(File("/proc/self/fd/$fd").canonicalFile))
    } catch (e: Exception) {
        null
    }

    private companion object {
        val KEYS = mapOf(
            "TITLE" to FieldKey.TITLE,
            "ARTIST" to FieldKey.ARTIST,
            "ALBUMARTIST" to FieldKey.ALBUM_ARTIST,
            "ALBUM" to FieldKey.ALBUM,
            "GENRE" to FieldKey.GENRE,
            "DATE" to FieldKey.YEAR,
            "TRACKNUMBER" to FieldKey.TRACK,
            "DISCNUMBER" to FieldKey.DISC_NO,
            "COMPOSER" to FieldKey.COMPOSER
        )
    }
}
