/*
 * Holds the player screen's root FrameLayout together with bindings for its two included sections,
 * the full player content and the mini player. bind looks up each section by id under the given
 * view and builds its nested binding. If a section is absent, it fails with a NullPointerException
 * naming the first id it could not find.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlayerBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final PlayerContentBinding playerContent;

  public final MiniPlayerBinding miniPlayer;

  public PlayerBinding(FrameLayout rootView, PlayerContentBinding playerContent,
      MiniPlayerBinding miniPlayer) {
    this.rootView = rootView;
    this.playerContent = playerContent;
    this.miniPlayer = miniPlayer;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static PlayerBinding bind(final View view) {
    int id;
    id = ViewIds.playerContent;
    // id is overwritten before each lookup, so on failure it still holds the missing id, which the
    // error message below turns into a resource name.
    final View playerContent = ViewBindings.findChildViewById(view, id);
    if (playerContent != null) {
      final PlayerContentBinding binding_playerContent = PlayerContentBinding.bind(playerContent);
      id = ViewIds.miniPlayer;
      final View miniPlayer = ViewBindings.findChildViewById(view, id);
      if (miniPlayer != null) {
        final MiniPlayerBinding binding_miniPlayer = MiniPlayerBinding.bind(miniPlayer);
        return new PlayerBinding((FrameLayout) view, binding_playerContent, binding_miniPlayer);
      }
    }
    final String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
