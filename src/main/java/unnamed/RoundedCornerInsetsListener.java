/*
 * Reports the larger radius of the top-left and top-right rounded display corners to a callback
 * each time window insets are applied to the view, then passes the insets on unchanged.
 */
package unnamed;

import android.view.RoundedCorner;
import android.view.View;
import android.view.WindowInsets;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RoundedCornerInsetsListener implements View.OnApplyWindowInsetsListener {
  public final Function1<Integer, Unit> callback;

  public RoundedCornerInsetsListener(Function1<? super Integer, Unit> callback) {
    this.callback = (Function1<Integer, Unit>) callback;
  }

  @Override
  public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
     RoundedCorner topStart = insets.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT);
    // A missing corner counts as radius 0, so a top-left radius of 40 with no top-right corner
    // sends 40.
    int startCorner= (topStart != null) ? topStart.getRadius() : 0;
     RoundedCorner topEnd = insets.getRoundedCorner(RoundedCorner.POSITION_TOP_RIGHT);
    int endCorner = (topEnd != null) ? topEnd.getRadius() : 0;
    callback.invoke(Math.max(startCorner, endCorner));
    return insets;
  }
}
