/*
 * Builds a FragmentSearchBinding from an already inflated root View. The single INSTANCE is handed
 * to SearchFragment's binding delegate, which uses it to produce the binding.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class BindingInflater extends FunctionReferenceImpl implements Function1 {
  public static final BindingInflater INSTANCE = new BindingInflater();

  public BindingInflater() {
    super(1, FragmentSearchBinding.class, "bind", "bind(Landroid/view/View;)Lcom/oblevik/app/databinding/FragmentSearchBinding;", 0);
  }

  @Override
  public final FragmentSearchBinding invoke(Object view) {
    // The argument must be a View; any other type fails the cast.
    return FragmentSearchBinding.bind((View) view);
  }
}
