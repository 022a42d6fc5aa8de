package unnamed;

import java.util.EnumMap;
import java.util.Map;

/**
 * The routers in use, one per type: Main is the activity's, Flow the main screen's.
 */
public final class Routers {

    public enum Type {
        Main,
        Flow
    }

    public static final Map<Type, Router> routers = new EnumMap<>(Type.class);

    public static void register(Type type, Router router) {
        routers.put(type, router);
    }

    /**
     * Removes the router only if it is still the one registered, so a newer one stays.
     */
    public static void unregister(Type type, Router router) {
        if (routers.get(type) == router) {
            routers.remove(type);
        }
    }

    public static Router get(Type type) {
        return routers.get(type);
    }
}
