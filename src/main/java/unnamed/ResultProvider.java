/*
 * Contract that resolves a value of type T from a Factory.
 */
package unnamed;

public interface ResultProvider {

    public interface Factory<T> {
        T create();
    }

    <T> T resolve(Factory<T> factory);
}
