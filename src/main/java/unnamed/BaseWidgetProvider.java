/*
 * On each widget update broadcast, fetches the player events from the AppComponent singleton. It
 * passes them, with the widget ids, to the subclass's updateWidgets, which does the drawing.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

import com.oblevik.app.service.PlayerEvents;

/**
 * Home-screen widget that draws itself from the player events.
 */
public abstract class BaseWidgetProvider extends AppWidgetProvider {
    public abstract void updateWidgets(Context context, PlayerEvents events, int[] appWidgetIds);

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        updateWidgets(context, AppComponent.getInstance().playerEvents(), appWidgetIds);
    }
}
