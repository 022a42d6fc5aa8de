package unnamed;

/**
 * A sleep timer choice: its label (null for none) and its length in minutes.
 */
public interface TimerDuration {
    String getLabel();

    int getMinutes();
}
