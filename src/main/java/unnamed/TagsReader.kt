/*
 * Declares one suspending call that reads a file's tags from an open descriptor into FileTags.
 */
package unnamed

import android.os.ParcelFileDescriptor

interface TagsReader {
    suspend fun readTags(descriptor: ParcelFileDescriptor): FileTags
}
