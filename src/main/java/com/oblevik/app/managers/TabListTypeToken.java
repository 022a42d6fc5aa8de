/*
 * Captures the generic type ArrayList<TabItem> so Gson deserializes typed TabItem elements.
 */
package com.oblevik.app.managers;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import unnamed.TabItem;

public final class TabListTypeToken extends TypeToken<ArrayList<TabItem>> {
}
