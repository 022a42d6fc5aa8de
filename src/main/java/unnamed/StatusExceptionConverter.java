/*
 * Contract that maps a Status object to an Exception.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public interface StatusExceptionConverter {
	Exception toException(Status status);
}
