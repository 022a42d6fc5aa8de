package unnamed;

import android.os.DeadObjectException;

import com.google.android.gms.common.api.Status;

/**
 * A call run against an ApiClient for one feature; failures arrive as a Status or an exception.
 */
public abstract class BaseApiCall {
    public final int featureId;

    public BaseApiCall(int featureId) {
        this.featureId = featureId;
    }

    public abstract void execute(ApiClient<?> apiClient) throws DeadObjectException;

    public abstract void onFailure(Status status);

    public abstract void onFailure(Exception e);
}
