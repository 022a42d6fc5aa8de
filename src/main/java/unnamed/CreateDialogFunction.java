/*
 * Wraps PlaylistsFragment.showCreatePlaylistDialog as a no-argument function bound to the fragment
 * passed to the constructor; PlaylistsFragment hands it to ActionDelegate, and each call runs that
 * method and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class CreateDialogFunction extends FunctionReferenceImpl implements Function0 {
   public CreateDialogFunction(Object receiver) {
      super(0, receiver, PlaylistsFragment.class, "showCreatePlaylistDialog", "showCreatePlaylistDialog()V", 0);
   }

   @Override
   public Object invoke() {
      this.onCreateRequested();
      return Unit.INSTANCE;
   }

   public final void onCreateRequested() {
      PlaylistsFragment.access$showCreatePlaylistDialog((PlaylistsFragment) this.receiver);
   }
}
