/*
 * Kotlin function object that turns a root View into a FragmentSelectPresetBinding by calling its
 * static bind. The shared INSTANCE is the binder SelectPresetFragment gives its view-binding
 * delegate.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewBinder extends FunctionReferenceImpl implements Function1 {
    public static final ViewBinder INSTANCE = new ViewBinder();

    public ViewBinder() {
        super(1, FragmentSelectPresetBinding.class, "bind", "bind(Landroid/view/View;)Lcom/oblevik/app/databinding/FragmentSelectPresetBinding;", 0);
    }

    @Override
    public final FragmentSelectPresetBinding invoke(Object view) {
        // Throws ClassCastException if the argument is not a View.
        return FragmentSelectPresetBinding.bind((View) view);
    }
}
