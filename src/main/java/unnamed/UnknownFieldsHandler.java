package unnamed;

/**
 * Abstract generic class with type parameters T and B, but no members.
 */
public abstract class UnknownFieldsHandler<T, B> {
}
