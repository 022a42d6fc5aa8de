package unnamed;

import android.view.View;

/**
 * Reference to FragmentSearchBinding.bind, which the binding delegate uses to build the binding
 * from a root view.
 */
public final class BindingInflater extends FunctionReference implements Function<View, FragmentSearchBinding> {
  public static final BindingInflater INSTANCE = new BindingInflater();

  public BindingInflater() {
    super(1, FragmentSearchBinding.class, "bind", "bind(Landroid/view/View;)Lcom/oblevik/app/databinding/FragmentSearchBinding;", 0);
  }

  @Override
  public final FragmentSearchBinding invoke(View view) {
    return FragmentSearchBinding.bind(view);
  }
}
