package unnamed;

/**
 * A part of the music service that works from its construction until release().
 */
public interface SessionExtension {
    void release();
}
