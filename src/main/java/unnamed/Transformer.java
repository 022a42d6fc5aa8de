package unnamed;

import kotlinx.coroutines.DebugStringsKt;

/**
 * An operation that is applied to an object and yields a result.
 */
public abstract class Transformer {

    /**
     * Applies the operation to the given object.
     *
     * @param value object that is going to be transformed
     * @return result
     */
    public abstract Object transform(Object value);

    @Override public String toString() {
        // Simple class name and hex address joined by '@', for example Foo@1a2b.
        return DebugStringsKt.getClassSimpleName(this) + '@' + DebugStringsKt.getHexAddress(this);
    }
}
