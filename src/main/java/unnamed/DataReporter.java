package unnamed;

import android.os.Bundle;

/**
 * Reports a bundle of data.
 */
public interface DataReporter {
    void reportData(Bundle data);
}
