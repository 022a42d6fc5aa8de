package unnamed;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.io.InputStream;

/**
 * A file that goes into a crash report as one entry.
 */
public interface NativeSessionFile {
    InputStream getStream();

    String getReportsEndpointFilename();

    CrashlyticsReport.FilesPayload.File asFilePayload();
}
