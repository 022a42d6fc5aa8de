/*
 * Callback for a loaded resource with its data source and a flag, a load failure, or a result.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.Resource;

public interface ResultCallback {
    void dispatch(Resource<?> resource, DataSource dataSource, boolean flag);

    void fail(GlideException error);

    Object getResult();
}
