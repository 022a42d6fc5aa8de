/*
 * Keeps the search field's clear button in step with its text. EmptyTextWatcher invokes this with
 * whether the trimmed text is empty.
 */
package unnamed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ClearButtonToggle extends Lambda implements Function1 {

  public final FragmentSearchBinding binding;

  public ClearButtonToggle(FragmentSearchBinding binding) {
    super(1);
    this.binding = binding;
  }

  @Override
  public Object invoke(Object value) {
    this.updateClearButton((Boolean) value);
    return Unit.INSTANCE;
  }

  public final void updateClearButton(boolean isEmpty) {
    // true hides the button with GONE, so it takes no space; false shows it.
    binding.clearButton.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
  }
}
