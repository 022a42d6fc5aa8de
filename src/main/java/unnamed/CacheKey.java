package unnamed;

/**
 * A key for a cached entry.
 */
public interface CacheKey {
}
