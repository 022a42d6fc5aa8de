/*
 * Gives the base item layout configuration a fixed item layout and default margin resource id,
 * passing the Context straight through.
 */
package unnamed;

import android.content.Context;

public class ItemLayoutConfig extends BaseItemLayoutConfig {

  public ItemLayoutConfig(Context context) {
    super(context);
  }

  @Override
  public int getItemDefaultMarginResId() {
    return DimensionIds.itemDefaultMargin;
  }

  @Override
  public int getItemLayoutResId() {
    return LayoutIds.itemLayout;
  }
}
