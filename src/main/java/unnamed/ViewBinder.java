package unnamed;

import android.view.View;

public final class ViewBinder extends FunctionReference implements Function<View, FragmentSelectPresetBinding> {
    public static final ViewBinder INSTANCE = new ViewBinder();

    public ViewBinder() {
        // The reference metadata names FragmentSelectPresetBinding.bind, so invoke must keep
        // calling exactly that method.
        super(1, FragmentSelectPresetBinding.class, "bind", "bind(Landroid/view/View;)Lcom/oblevik/app/databinding/FragmentSelectPresetBinding;", 0);
    }

    @Override
    public final FragmentSelectPresetBinding invoke(View view) {
        return FragmentSelectPresetBinding.bind(view);
    }
}
