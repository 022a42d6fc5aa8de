/*
 * A Kotlin function reference to ListBinding.bind, shared through INSTANCE, that turns a view into
 * its ListBinding; SongsFragment hands it to its view-binding delegate.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ListBindingFunction extends FunctionReferenceImpl implements Function1 {
    
    public static final ListBindingFunction INSTANCE = new ListBindingFunction();
    
    public ListBindingFunction() {
        super(1, ListBinding.class, "bind", "bind(Landroid/view/View;)Lcom/oblevik/app/databinding/ListBinding;", 0);
    }
    
    @Override
    public final ListBinding invoke(Object view) {
        // The argument is cast to View, so anything else throws ClassCastException.
        return ListBinding.bind((View) view);
    }
}
