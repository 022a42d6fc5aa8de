package unnamed;

import android.view.RoundedCorner;
import android.view.View;
import android.view.WindowInsets;

public final class RoundedCornerInsetsListener implements View.OnApplyWindowInsetsListener {
  public final ms0<Integer, y33> callback;

  public RoundedCornerInsetsListener(ms0<? super Integer, y33> callback) {
    this.callback = (ms0<Integer, y33>) callback;
  }

  @Override
  public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
     // A corner that is not reported counts as radius 0.
     RoundedCorner topStart = insets.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT);
    int startCorner= (topStart != null) ? topStart.getRadius() : 0;
     RoundedCorner topEnd = insets.getRoundedCorner(RoundedCorner.POSITION_TOP_RIGHT);
    int endCorner = (topEnd != null) ? topEnd.getRadius() : 0;
    // Reports the larger of the two top radii. The insets are returned unchanged.
    callback.invoke(Math.max(startCorner, endCorner));
    return insets;
  }
}
