package unnamed;

/**
 * Holds the extension fields of a message.
 */
public final class FieldSet<T extends FieldSet.FieldDescriptor<T>> {

    public interface FieldDescriptor<T extends FieldDescriptor<T>> extends Comparable<T> {
    }
}
