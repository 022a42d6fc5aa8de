package unnamed;

import com.oblevik.app.service.PlayerEvents;
import com.oblevik.app.utils.glide.MusicGlideModule;

/**
 * The application's component. The application sets it once at start; getInstance returns it.
 */
public interface AppComponent {
    void inject(MusicGlideModule musicGlideModule);

    PlayerEvents playerEvents();

    static void set(AppComponent component) {
        Holder.instance = component;
    }

    static AppComponent getInstance() {
        return Holder.instance;
    }

    final class Holder {
        static AppComponent instance;
    }
}
