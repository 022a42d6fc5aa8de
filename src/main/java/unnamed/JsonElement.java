package unnamed;

/**
 * Base type of the JSON values.
 */
public abstract class JsonElement {
}
