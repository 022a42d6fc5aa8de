/*
 * View binding for a ConstraintLayout that holds title, value and unit text views. bind looks up
 * the three children in that order and builds the binding only when all three are found; otherwise
 * it throws an exception naming the first one that is missing.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SummaryLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final androidx.appcompat.widget.AppCompatTextView titleView;

  public final androidx.appcompat.widget.AppCompatTextView valueView;

  public final androidx.appcompat.widget.AppCompatTextView unitView;

  public SummaryLayoutBinding(
      ConstraintLayout rootView,
      androidx.appcompat.widget.AppCompatTextView titleView,
      androidx.appcompat.widget.AppCompatTextView valueView,
      androidx.appcompat.widget.AppCompatTextView unitView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.valueView = valueView;
    this.unitView = unitView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SummaryLayoutBinding bind(final View view) {
    // id is reused for each lookup, so after a failed lookup it still holds the id of the view
    // that was not found.
    int id;
    id = ViewIds.summaryTitle;
    final androidx.appcompat.widget.AppCompatTextView titleView =
        (androidx.appcompat.widget.AppCompatTextView) ViewBindings.findChildViewById(view, id);
    if (titleView != null) {
      id = ViewIds.summaryValue;
      final androidx.appcompat.widget.AppCompatTextView valueView =
          (androidx.appcompat.widget.AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (valueView != null) {
        id = ViewIds.summaryUnit;
        final androidx.appcompat.widget.AppCompatTextView unitView =
            (androidx.appcompat.widget.AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (unitView != null) {
          // The view passed in is cast to ConstraintLayout, so bind expects the layout's root view
          // itself.
          return new SummaryLayoutBinding(
              (ConstraintLayout) view, titleView, valueView, unitView);
        }
      }
    }
    // For example, if title and value exist but unit does not, id is summaryUnit here and the
    // message names that resource.
    final String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
