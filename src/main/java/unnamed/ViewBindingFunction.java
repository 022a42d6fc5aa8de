package unnamed;

import android.view.View;

/**
 * Binds the fragment's root view to ListBinding. One stateless shared instance serves the binding
 * delegate.
 */
public final class ViewBindingFunction extends FunctionReferenceImpl implements Function1<View, ListBinding> {
   public static final ViewBindingFunction INSTANCE = new ViewBindingFunction();

   public ViewBindingFunction() {
      super(1, ListBinding.class, "bind", "bind(Landroid/view/View;)Lcom/oblevik/app/databinding/ListBinding;", 0);
   }

   @Override
   public final ListBinding invoke(View view) {
      return ListBinding.bind(view);
   }
}
