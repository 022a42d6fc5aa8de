package unnamed;

import com.oblevik.app.R;

/** Resource id constants. */
public final class ViewIds {
  /**
   * The field is not final, so uses read the value at run time rather than a constant compiled in.
   */
  public static int container = 2131362461;
  public static int callbackListTag = R.id.pooling_container_listener_holder_tag;
  public static int flagTag = R.id.is_pooling_container_tag;
}
