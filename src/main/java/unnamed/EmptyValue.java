/*
 * A JsonElement with no content: every EmptyValue equals every other, and all of them share one
 * hash code taken from the class.
 */
package unnamed;

public final class EmptyValue extends JsonElement {

    public static final EmptyValue INSTANCE = new EmptyValue();

    @Deprecated
    public EmptyValue() {
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof EmptyValue;
    }

    @Override
    public int hashCode() {
        return EmptyValue.class.hashCode();
    }
}
