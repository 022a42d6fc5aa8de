/*
 * Contract for a host that exposes a Router, a state and an enabled flag.
 */
package unnamed;

public interface ControllerHost {
    Router getRouter();

    Message2 getState();

    boolean isEnabled();
}
