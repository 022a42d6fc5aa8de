/*
 * Wraps PlaylistsFragment.navigateToPlaylistDetails as a one-argument function bound to the
 * fragment passed at construction; PlaylistsFragment hands it to PlaylistDelegate, and each call
 * casts its argument to Playlist and opens that playlist's details.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class NavigateToDetailsFunction extends FunctionReferenceImpl implements Function1 {
   public NavigateToDetailsFunction(Object receiver) {
      super(1, receiver, PlaylistsFragment.class, "navigateToPlaylistDetails", "navigateToPlaylistDetails(Lcom/oblevik/app/entity/Playlist;)V", 0);
   }

   @Override
   public Object invoke(Object playlist) {
      this.onPlaylistSelected((Playlist) playlist);
      return Unit.INSTANCE;
   }

   public final void onPlaylistSelected(Playlist playlist) {
      ((PlaylistsFragment) this.receiver).navigateToPlaylistDetails(playlist);
   }
}
