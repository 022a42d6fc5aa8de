package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Lazy;

/**
 * Keeps one component per fragment in the fragment's ViewModelStore, so the same component
 * survives a configuration change.
 */
public final class LazyImpl<T> implements Lazy<T> {

    public final FragmentProvider owner;
    public final FactoryProvider<T> factory;
    public T value;

    public LazyImpl(FragmentProvider owner, FactoryProvider<T> factory) {
        this.owner = owner;
        this.factory = factory;
    }

    @Override
    public T getValue() {
        if (value == null) {
            Holder holder = new ViewModelProvider(owner.invoke()).get(Holder.class);
            // Only the first fragment instance runs the factory; later ones reuse its component.
            if (holder.component == null) {
                holder.component = factory.invoke();
            }
            value = (T) holder.component;
        }
        return value;
    }

    @Override
    public boolean isInitialized() {
        return value != null;
    }

    public static final class Holder extends ViewModel {
        public Object component;
    }
}
