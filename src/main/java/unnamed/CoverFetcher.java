/*
 * Glide fetcher that looks for cover art by opening the MediaStore audio URI of each id in turn
 * and asking KTagLib for the embedded artwork. mediaIds is invoked only inside loadData, so the id
 * list is produced on the thread that runs the fetch. The first non-null picture is handed to the
 * callback as an in-memory stream. If no file has one, or any step throws, the callback receives
 * onLoadFailed instead.
 */
package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.simplecityapps.ktaglib.KTagLib;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.List;
import kotlin.jvm.functions.Function0;

/**
 * Reads the first picture embedded in the files of the given MediaStore audio ids, through the
 * same content URI descriptor the library scan reads the tags from.
 */
public final class CoverFetcher implements DataFetcher<InputStream> {
    public final Context context;
    /**
     * Invoked once per load, which lets a caller put off an expensive lookup until the fetch
     * actually runs.
     */
    public final Function0<List<Long>> mediaIds;

    public CoverFetcher(Context context, Function0<List<Long>> mediaIds) {
        this.context = context;
        this.mediaIds = mediaIds;
    }

    @Override
    public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
        try {
            for (long mediaId : mediaIds.invoke()) {
                // try-with-resources closes each descriptor before the next id is opened, and also
                // when a picture is found and the method returns early.
                try (ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(
                        ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, mediaId), "r")) {
                    // A new KTagLib is created for each file; null means the file has no embedded
                    // picture and the loop moves on to the next id.
                    byte[] picture = new KTagLib().getArtwork(descriptor.getFd());
                    if (picture != null) {
                        callback.onDataReady(new ByteArrayInputStream(picture));
                        return;
                    }
                }
            }
            // Reached when the id list is empty or no file held a picture; throwing it sends this
            // case through the same catch as every other failure.
            throw new FileNotFoundException("No picture in the files");
        } catch (Exception e) {
            // Catching Exception here also covers openFileDescriptor failures, so a file that
            // cannot be opened ends the whole load instead of moving on to the next id.
            callback.onLoadFailed(e);
        }
    }

    /**
     * Nothing to release: each descriptor is closed inside loadData, and the stream handed out is
     * backed by a byte array.
     */
    @Override
    public void cleanup() {
    }

    @Override
    public void cancel() {
    }

    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public DataSource getDataSource() {
        // LOCAL tells Glide the data was read on the device and not fetched from a remote source.
        return DataSource.LOCAL;
    }
}
