package unnamed;

/**
 * Element type with a name, a size, a comparison and an array factory.
 */
public interface ArrayElementType<T> {

    public String getName();

    public int getSize();

    /**
     * Creates a new array of the given size.
     */
    public T newArray(int size);

    public int compareElements(T element);

}
