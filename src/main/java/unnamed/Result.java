/*
 * Holds the outcome of a Retrofit call as either a Response or a Throwable. The factories reject
 * null and leave the other field null, while the constructor accepts any pair.
 */
package unnamed;

import javax.annotation.Nullable;
import retrofit2.Response;

public final class Result<T> {
    @Nullable
    public final Response<T> response;
    @Nullable
    public final Throwable error;

    public Result(@Nullable Response<T> response, @Nullable Throwable error) {
        this.response = response;
        this.error = error;
    }

    public static <T> Result<T> error(Throwable error) {
        if (error == null) {
            throw new NullPointerException("error == null");
        }
        return new Result<>(null, error);
    }

    public static <T> Result<T> success(Response<T> response) {
        if (response == null) {
            throw new NullPointerException("response == null");
        }
        return new Result<>(response, null);
    }
}
