/*
 * Immutable left, top, right and bottom insets with value equality. The of factories accept raw
 * values, a Rect or a platform Insets, and all of them end in the one that returns the shared NONE
 * for all zeros; toPlatform converts back to android.graphics.Insets.
 */
package unnamed;

import android.graphics.Insets;
import android.graphics.Rect;

public final class EdgeInsets {

  public static final EdgeInsets NONE = new EdgeInsets(0, 0, 0, 0);

  public final int left;
  public final int top;
  public final int right;
  public final int bottom;

  public EdgeInsets(int left, int top, int right, int bottom) {
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
  }

  /**
   * Takes the larger value on each side; e.g. (0, 24, 0, 0) and (0, 0, 0, 48) give (0, 24, 0, 48).
   */
  public static EdgeInsets max(EdgeInsets a, EdgeInsets b) {
    return of(
        Math.max(a.left, b.left),
        Math.max(a.top, b.top),
        Math.max(a.right, b.right),
        Math.max(a.bottom, b.bottom));
  }

  public static EdgeInsets of(int left, int top, int right, int bottom) {
    // All-zero input reuses NONE, so the factories never allocate for an all-zero result.
    if (left == 0 && top == 0 && right == 0 && bottom == 0) {
      return NONE;
    }

    return new EdgeInsets(left, top, right, bottom);
  }

  public static EdgeInsets of(Rect rect) {
    return of(rect.left, rect.top, rect.right, rect.bottom);
  }

  public static EdgeInsets of(Insets insets) {
    return of(insets.left, insets.top, insets.right, insets.bottom);
  }

  public Insets toPlatform() {
    return InsetsHelper.create(left, top, right, bottom);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    EdgeInsets insets = (EdgeInsets) o;
    return bottom == insets.bottom
        && left == insets.left
        && right == insets.right
        && top == insets.top;
  }

  @Override
  public int hashCode() {
    // Combines the same four fields that equals compares with a multiplier of 31, so equal insets
    // always hash alike.
    int result = left;
    result = 31 * result + top;
    result = 31 * result + right;
    result = 31 * result + bottom;
    return result;
  }

  @Override
  public String toString() {
    return "Insets{"
        + "left="
        + left
        + ", top="
        + top
        + ", right="
        + right
        + ", bottom="
        + bottom
        + '}';
  }

  public static class InsetsHelper {
    public static Insets create(int left, int top, int right, int bottom) {
      return Insets.of(left, top, right, bottom);
    }
  }
}
