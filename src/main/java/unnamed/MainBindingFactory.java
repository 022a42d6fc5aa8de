/*
 * A stateless one-argument function, shared through INSTANCE, that binds the whole player layout
 * on the given view and hands back only its player-content sub-binding.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MainBindingFactory extends Lambda<PlayerContentBinding>
        implements Function1<View, PlayerContentBinding> {
    public static final MainBindingFactory INSTANCE = new MainBindingFactory();

    public MainBindingFactory() {
        // The 1 is the arity Kotlin's Lambda base expects.
        super(1);
    }

    @Override
    public final PlayerContentBinding invoke(View view) {
        PlayerBinding inner = PlayerBinding.bind(view);
        return inner.playerContent;
    }
}
