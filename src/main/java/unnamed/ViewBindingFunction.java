/*
 * Singleton function that binds a View to ListBinding through ListBinding.bind; PlaylistsFragment
 * gives it to its view-binding delegate, so getBinding returns a ListBinding for the fragment's
 * view.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewBindingFunction extends FunctionReferenceImpl implements Function1 {
   public static final ViewBindingFunction INSTANCE = new ViewBindingFunction();

   public ViewBindingFunction() {
      super(1, ListBinding.class, "bind", "bind(Landroid/view/View;)Lcom/oblevik/app/databinding/ListBinding;", 0);
   }

   @Override
   public final ListBinding invoke(Object view) {
      return ListBinding.bind((View) view);
   }
}
