package unnamed;

/**
 * Injects the queue screen's presenter and router.
 */
public interface PlaybackStatusComponent {
    void inject(QueueFragment fragment);

    interface Factory {
        PlaybackStatusComponent create();
    }
}
