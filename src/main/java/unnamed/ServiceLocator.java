/*
 * Declares a lookup that returns a `Provider` for a given class.
 */
package unnamed;

import javax.inject.Provider;

public interface ServiceLocator {

    <T> Provider<T> getFactory(Class<T> cls);
}
