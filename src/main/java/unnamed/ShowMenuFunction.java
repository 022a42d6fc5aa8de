/*
 * Wraps PlaylistsFragment.showPlaylistMenu as a one-argument function bound to the fragment passed
 * at construction; PlaylistsFragment hands it to PlaylistDelegate, and each call casts its
 * argument to Playlist and opens that playlist's popup menu.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ShowMenuFunction extends FunctionReferenceImpl implements Function1 {
   public ShowMenuFunction(Object receiver) {
      super(1, receiver, PlaylistsFragment.class, "showPlaylistMenu", "showPlaylistMenu(Lcom/oblevik/app/entity/Playlist;)V", 0);
   }

   @Override
   public Object invoke(Object playlist) {
      this.onPlaylistLongPressed((Playlist) playlist);
      return Unit.INSTANCE;
   }

   public final void onPlaylistLongPressed(Playlist playlist) {
      PlaylistsFragment.access$showPlaylistMenu((PlaylistsFragment) this.receiver, playlist);
   }
}
