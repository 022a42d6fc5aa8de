/*
 * Persists the user's tab order and visibility as JSON in shared preferences under "tabs_order".
 * saveTabs serializes the list with Gson, stores it, then notifies the single registered listener.
 * loadTabs reads it back and falls back to the five built-in defaults when nothing is stored,
 * parsing fails, or parsing yields null. getVisibleTabs filters that result. Serialization and
 * parsing share one captured list type so round trips keep TabItem elements.
 */
package com.oblevik.app.managers;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import com.google.gson.Gson;
import unnamed.Logger;
import unnamed.PreferenceUtils;
import unnamed.TabItem;
import unnamed.TabType;
import kotlin.Unit;

public final class TabsManager {
    public final Gson gson;
    public final SharedPreferences prefs;
    /**
     * Single callback slot: setOnTabsChanged replaces any earlier callback, and while it is null
     * saves notify nobody.
     */
    public Function1<? super List<TabItem>, Unit> listener;

    /**
     * Fallback order used when no saved JSON exists or it cannot be parsed.
     */
    public static final List<TabItem> DEFAULT_TABS =
            CollectionsKt.listOf(new TabItem[]{
                    new TabItem(TabType.SONGS, false, 2, null),
                    new TabItem(TabType.ALBUMS, false, 2, null),
                    new TabItem(TabType.ARTISTS, false, 2, null),
                    new TabItem(TabType.PLAYLISTS, false, 2, null),
                    new TabItem(TabType.GENRES, false, 2, null)});

    public TabsManager(Context context, Gson gson) {
        this.gson = gson;
        prefs = PreferenceUtils.getPreferences(context);
        tabsListType = new TabListTypeToken().getType();
    }

    public final Type tabsListType;

    public final void saveTabs(List<TabItem> tabs) {
        SharedPreferences.Editor editor = prefs.edit();
        // apply writes to disk asynchronously, but the in-memory preferences update at once, so a
        // loadTabs call inside the listener already sees the new order.
        editor.putString("tabs_order", serializeTabs(tabs));
        editor.apply();
        Function1<? super List<TabItem>, Unit> callback = this.listener;
        if (callback != null) {
            callback.invoke(tabs);
        }
    }

    public final List<TabItem> loadTabs() {
        List<TabItem> tabs = DEFAULT_TABS;
        String json = prefs.getString("tabs_order", null);
        if (json != null) {
            tabs = parseTabs(json);
            // Gson returns null rather than throwing for empty or JSON null input, so this case is
            // guarded separately from the catch in parseTabs.
            if (tabs == null) {
                tabs = DEFAULT_TABS;
            }
        }
        return tabs;
    }

    public final List<TabItem> getVisibleTabs() {
        Iterable<TabItem> tabs = loadTabs();
        ArrayList<TabItem> visibleTabs = new ArrayList<>();
        for (TabItem tab : tabs) {
            // Builds a new list, so callers can modify the result without touching the stored or
            // default list.
            if (tab.isVisible()) {
                visibleTabs.add(tab);
            }
        }
        return visibleTabs;
    }

    public final List<TabItem> parseTabs(String json) {
        List<TabItem> result;
        try {
            // Unchecked cast; tabsListType makes Gson build an ArrayList whose elements are
            // TabItem.
            result = (List<TabItem>) gson.fromJson(json, tabsListType);
        } catch (Exception e) {
            Logger.global.error(e, "Error parsing tabs");
            // Malformed JSON is logged and replaced by the defaults; the bad stored string stays
            // until the next saveTabs.
            result = DEFAULT_TABS;
        }
        return result;
    }

    public final String serializeTabs(List<TabItem> tabs) {
        return gson.toJson(tabs, tabsListType);
    }

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {}
    }

    public final void setOnTabsChanged(Function1<? super List<TabItem>, Unit> callback) {
        listener = callback;
    }
}
