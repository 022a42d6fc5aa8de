package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MutableOptions extends Options {
    public MutableOptions(Options parent) {
        // Starts with every entry of parent; a null parent throws here.
        getMap().putAll(parent.getMap());
    }

    // Bit 0 of mask set means no parent was given, so the empty options are copied.
    public MutableOptions(Options parent, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? Options.Empty.INSTANCE : parent);
    }

    public final <T> void putOption(Options.OptionKey<T> key, T value) {
        getMap().put(key, value);
    }

    public MutableOptions() {
        // The no-argument form starts from Options.Empty.INSTANCE.
        this(null, 1, null);
    }
}
