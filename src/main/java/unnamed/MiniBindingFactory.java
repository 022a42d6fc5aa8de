/*
 * A stateless one-argument function, shared through INSTANCE, that binds the whole player layout
 * on the given view and hands back only its mini-player sub-binding.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MiniBindingFactory extends Lambda<MiniPlayerBinding> implements Function1<View, MiniPlayerBinding> {
    public static final MiniBindingFactory INSTANCE = new MiniBindingFactory();

    public MiniBindingFactory() {
        super(1);
    }

    @Override
    public final MiniPlayerBinding invoke(View view) {
        PlayerBinding inner = PlayerBinding.bind(view);
        return inner.miniPlayer;
    }
}
