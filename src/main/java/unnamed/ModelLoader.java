package unnamed;

import java.util.Collections;
import java.util.List;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.util.Preconditions;

public interface ModelLoader<Model, Data> {
    LoadData<Data> buildLoadData(Model model, int width, int height, Options options);

    boolean handles(Model model);

    // Key, alternate keys and fetcher for loading a model's data
    class LoadData<Data> {
        public final List<Key> alternateKeys;

        // The original key identifying the data
        public final Key key;

        public final DataFetcher<Data> fetcher;

        public LoadData(Key key, DataFetcher<Data> fetcher) {
            // The single-key form uses an empty list of alternate keys.
            this(key, Collections.<Key>emptyList(), fetcher);
        }

        public LoadData(Key key, List<Key> alternateKeys, DataFetcher<Data> fetcher) {
            // Each value passes through Preconditions.checkNotNull before it is stored.
            this.key = Preconditions.checkNotNull(key);
            this.alternateKeys = Preconditions.checkNotNull(alternateKeys);
            this.fetcher = Preconditions.checkNotNull(fetcher);
        }
    }
}
