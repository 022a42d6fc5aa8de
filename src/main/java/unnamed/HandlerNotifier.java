/*
 * Relays background-state changes from `BackgroundDetector` to the owner's handler as messages.
 */
package unnamed;

import com.google.android.gms.common.api.internal.BackgroundDetector;

public final class HandlerNotifier
  implements BackgroundDetector.BackgroundStateChangeListener
{
  public final HandlerOwner owner;

  public HandlerNotifier(HandlerOwner owner) {
    this.owner = owner;
  }
  
  // Posts the new state to the owner's handler as message 1.
  @Override
  public final void onBackgroundStateChanged(boolean state)
  {
    HandlerOwner handlerOwner = owner;
    // Obtains a message from the same handler with `what` set to 1 and the boxed state as its
    // object.
    HandlerOwner.getHandler(handlerOwner).sendMessage(HandlerOwner.getHandler(handlerOwner).obtainMessage(1, Boolean.valueOf(state)));
  }
}
