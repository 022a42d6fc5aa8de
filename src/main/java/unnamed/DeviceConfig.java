/*
 * Wraps a Context and answers device questions from its resources and configuration: a screen size
 * bucket, half the screen width, navigation and action bar heights, the tablet flag and whether
 * the target SDK is below 14. Each call reads the resources again and keeps no cached result.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.DisplayMetrics;

public class DeviceConfig {

  public Context context;

  public DeviceConfig(Context context) {
    this.context = context;
  }

  public static DeviceConfig of(Context context) {
    return new DeviceConfig(context);
  }

  public boolean isTargetSdkBelow14() {
    return context.getApplicationInfo().targetSdkVersion < 14;
  }

  public int getHalfScreenWidth() {
    DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
    return displayMetrics.widthPixels / 2;
  }

  /**
   * Returns 5, 4, 3 or 2 from the dp sizes, testing the largest bucket first; e.g. width 400,
   * height 800 and smallest width 400 fail both size tests and, being at least 360 wide, give 3.
   */
  public int getScreenSizeBucket() {
    Configuration config = context.getResources().getConfiguration();
    int width = config.screenWidthDp;
    int height = config.screenHeightDp;
    if (config.smallestScreenWidthDp > 600
        || width > 600
        || width > 960 && height > 720
        || width > 720 && height > 960) {
      return 5;
    }
    if (width >= 500 || width > 640 && height > 480 || width > 480 && height > 640) {
      return 4;
    }
    return width >= 360 ? 3 : 2;
  }

  public boolean hasPermanentMenuKey() {
    // Returns true regardless of the device.
    return true;
  }

  public int getNavBarHeight() {
    return context.getResources().getDimensionPixelSize(DimensionIds.navBarHeight);
  }

  public int getActionBarHeight() {
    TypedArray attributes =
        context.obtainStyledAttributes(null, Styleables.actionBar, AttrIds.actionBarStyle, 0);
    // Falls back to 0 when the style sets no height.
    int height = attributes.getLayoutDimension(Styleables.actionBarHeight, 0);

    Resources res = context.getResources();
    // On phones the styled height is capped at the maxActionBarHeight dimension; tablets keep the
    // styled value.
    if (!isTablet()) {
      height = Math.min(height, res.getDimensionPixelSize(DimensionIds.maxActionBarHeight));
    }
    // Recycled only after the height is read; the TypedArray must not be used after this.
    attributes.recycle();
    return height;
  }

  public boolean isTablet() {
    return context.getResources().getBoolean(BoolIds.isTablet);
  }
}
