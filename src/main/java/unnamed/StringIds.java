package unnamed;

import com.oblevik.app.R;

/** Resource id constants. */
public final class StringIds {
  /**
   * The fields are not final, so uses read the current value at run time rather than an inlined
   * constant.
   */
  public static int labelCancel = 2131951701;
  public static int labelOk = 2131951732;
  public static int labelError = 2131951889;
  public static int labelRetry = 2131951903;
  public static int labelClose = 2131951962;
  public static int referenceString = R.string.app_name;
  public static int equalizerError = R.string.equalizer_error;
}
