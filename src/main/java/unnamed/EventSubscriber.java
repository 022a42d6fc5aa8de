/*
 * Receives EventData callbacks; the companion fetches the EventSubscriber component registered
 * with the default Firebase app.
 */
package unnamed;

import com.google.firebase.ktx.Firebase;
import com.google.firebase.ktx.FirebaseKt;

public interface EventSubscriber {
   Companion COMPANION = Companion.INSTANCE;

   void onEvent(EventData event);

   public static final class Companion {
      public static final Companion INSTANCE = new Companion();

      public final EventSubscriber getSubscriber() {
         return FirebaseKt.getApp(Firebase.INSTANCE).get(EventSubscriber.class);
      }
   }
}
