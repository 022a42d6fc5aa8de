/*
 * One-argument function reference to FragmentLibraryBinding.bind, letting a view-binding delegate
 * turn a fragment's root View into its binding; INSTANCE is shared.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class LibraryBindingFunction extends FunctionReferenceImpl implements Function1 {
  public static final LibraryBindingFunction INSTANCE = new LibraryBindingFunction();

  public LibraryBindingFunction() {
    super(1, FragmentLibraryBinding.class, "bind",
        "bind(Landroid/view/View;)Lcom/oblevik/app/databinding/FragmentLibraryBinding;", 0);
  }

  @Override
  public final FragmentLibraryBinding invoke(Object view) {
    return FragmentLibraryBinding.bind((View) view);
  }
}
