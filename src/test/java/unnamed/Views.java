package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Moxy holds attached views weakly; tests keep theirs here so a GC cannot drop one mid-test. */
final class Views {
  private static final List<Object> kept = new ArrayList<>();

  static <V> V keep(V view) {
    kept.add(view);
    return view;
  }
}
