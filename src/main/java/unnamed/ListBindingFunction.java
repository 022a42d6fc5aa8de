package unnamed;

import android.view.View;

/**
 * Reference to ListBinding.bind for the binding delegate; it has no state, so one instance is
 * shared.
 */
public final class ListBindingFunction extends FunctionReference implements Function<View, ListBinding> {
    
    public static final ListBindingFunction INSTANCE = new ListBindingFunction();
    
    public ListBindingFunction() {
        super(1, ListBinding.class, "bind", "bind(Landroid/view/View;)Lcom/oblevik/app/databinding/ListBinding;", 0);
    }
    
    @Override
    public final ListBinding invoke(View view) {
        return ListBinding.bind(view);
    }
}
