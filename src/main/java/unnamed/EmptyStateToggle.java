package unnamed;

import android.view.View;

public final class EmptyStateToggle extends Lambda implements Function {

  public final FragmentSearchBinding binding;

  public EmptyStateToggle(FragmentSearchBinding binding) {
    super(1);
    this.binding = binding;
  }

  @Override
  public Object invoke(Object value) {
    this.updateClearButton((Boolean) value);
    return Unit.INSTANCE;
  }

  /**
   * Hides the clear button when the trimmed input is empty and shows it otherwise. It acts on the
   * binding captured at construction.
   */
  public final void updateClearButton(boolean isEmpty) {
    binding.clearButton.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
  }
}
