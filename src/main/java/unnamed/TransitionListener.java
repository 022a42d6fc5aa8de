package unnamed;

/**
 * Told when a Transition ends.
 */
public class TransitionListener {
    public void onTransitionEnd(Transition transition) {
    }
}
