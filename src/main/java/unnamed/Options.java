package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Values stored under typed keys. MutableOptions is the writable form.
 */
public abstract class Options {
    public final Map<OptionKey<?>, Object> map = new LinkedHashMap<>();

    public final Map<OptionKey<?>, Object> getMap() {
        return this.map;
    }

    public interface OptionKey<T> {
    }

    public static final class Empty extends Options {
        public static final Empty INSTANCE = new Empty();
    }
}
