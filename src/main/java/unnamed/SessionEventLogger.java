/*
 * Sends session events through a datatransport transport. Each event is serialized to JSON with
 * SessionSerializer, and the text is encoded as UTF-8 bytes.
 */
package unnamed;

import android.util.Log;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Event;

import java.nio.charset.Charset;

import javax.inject.Provider;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.Charsets;

public final class SessionEventLogger implements EventLogger {
    public static final Companion Companion = new Companion(null);

    public final Provider<TransportFactory> transportFactory;

    public SessionEventLogger(Provider<TransportFactory> provider) {
        this.transportFactory = provider;
    }

    @Override
    public void log(SessionEvent sessionEvent) {
        // A transport is fetched from the provider on every call, with encodeSession as the
        // transformer that turns each event into its byte payload.
        this.transportFactory.get().getTransport("FIREBASE_APPQUALITY_SESSION", SessionEvent.class, Encoding.of("json"), event -> encodeSession(event)).schedule(Event.ofData(sessionEvent));
    }

    public final byte[] encodeSession(SessionEvent sessionEvent) {
        String encode = SessionSerializer.INSTANCE.getEncoder().encode(sessionEvent);
        // The full serialized event is written to the debug log before it is returned as UTF-8
        // bytes.
        Log.d("EventGDTLogger", "Session Event: " + encode);
        Charset charset = Charsets.UTF_8;
        return encode.getBytes(charset);

    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }
    }
}
