/*
 * Combines several loaders that share model and data types. handles() is true as soon as any one
 * loader handles the model. buildLoadData asks only the handling loaders, in list order, and
 * returns the first non-null result.
 */
package unnamed;

import androidx.core.util.Pools.Pool;
import com.bumptech.glide.load.Options;

import java.util.List;

/**
 * Uses the first of several loaders that handles the model and builds load data for it.
 */
public class MultiModelLoader<Model, Data> implements ModelLoader<Model, Data> {
    public final List<ModelLoader<Model, Data>> modelLoaders;

    public MultiModelLoader(List<ModelLoader<Model, Data>> modelLoaders, Pool<List<Throwable>> exceptionListPool) {
        this.modelLoaders = modelLoaders;
    }

    @Override
    public LoadData<Data> buildLoadData(Model model, int width, int height, Options options) {
        for (ModelLoader<Model, Data> loader : modelLoaders) {
            if (loader.handles(model)) {
                LoadData<Data> loadData = loader.buildLoadData(model, width, height, options);
                if (loadData != null) {
                    return loadData;
                }
            }
        }
        // Reached when no loader handles the model, when every handling loader returned null, or
        // when the list is empty.
        return null;
    }

    @Override
    public boolean handles(Model model) {
        for (ModelLoader<Model, Data> loader : modelLoaders) {
            if (loader.handles(model)) {
                return true;
            }
        }
        return false;
    }
}
