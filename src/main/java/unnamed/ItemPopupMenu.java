/*
 * Shows a menu resource as a Material dialog list. show inflates menuRes into a MenuBuilder,
 * copies its visible items into a list and offers their titles as rows. Because the rows follow
 * the list's order, the index of a tapped row picks the matching MenuItem for the listener.
 */
package unnamed;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A menu resource shown as a dialog list; the tapped item goes to the listener.
 */
public final class ItemPopupMenu {
    public final Context context;
    public final int menuRes;
    public final Function1<MenuItem, Unit> listener;
    public final CharSequence title;

    /**
     * Default-argument constructor. Bit 8 leaves the dialog without a title.
     */
    public ItemPopupMenu(Context context, int menuRes, Function1<MenuItem, Unit> listener, CharSequence title, int mask, DefaultConstructorMarker marker) {
        // Only the value-8 bit is tested. A mask of 8 or 9 clears the title, and setTitle then
        // receives null. A mask of 1 keeps the title that was passed in.
        if ((mask & 8) != 0) {
            title = null;
        }
        this.context = context;
        this.menuRes = menuRes;
        this.listener = listener;
        this.title = title;
    }

    public final void show() {
        MenuBuilder menu = new MenuBuilder(context);
        new MenuInflater(context).inflate(menuRes, menu);
        List<MenuItem> items = new ArrayList<>();
        for (MenuItem item : menu.getVisibleItems()) {
            items.add(item);
        }
        // titles and items share indices, so which is always a valid index into items.
        CharSequence[] titles = new CharSequence[items.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = items.get(i).getTitle();
        }
        new MaterialAlertDialogBuilder(context)
                .setTitle(title)
                .setItems(titles, (dialog, which) -> listener.invoke(items.get(which)))
                .show();
    }
}
