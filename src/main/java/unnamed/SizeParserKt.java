/*
 * Turns a JSON array of size and URL objects into Artwork entries with numeric size codes, then
 * appends a full-size entry derived from the first URL.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class SizeParserKt {
    public static final List parseSizes(JsonArray jsonArray) {
        return parseSizeList(jsonArray);
    }

    public static final int sizeToCode(String size) {
        int hash = size.hashCode();
        // The hash comparisons only preselect a branch and equals confirms the string, giving
        // small 34, medium 64, large 174, and 300 for anything else, including a hash match that
        // fails equals; a null size throws NullPointerException.
        if (hash != -1078030475) {
            if (hash != 102742843) {
                if (hash == 109548807 && size.equals("small")) {
                    return 34;
                }
            } else if (size.equals("large")) {
                return 174;
            }
        } else if (size.equals("medium")) {
            return 64;
        }
        return 300;
    }

    public static final List<Artwork> parseSizeList(JsonArray jsonArray) {
        List artworkList = new ArrayList(CollectionsKt.collectionSizeOrDefault(jsonArray, 10));
        for (JsonElement element : jsonArray) {
            // Each element must be an object with "size" and "#text" members; a missing member
            // makes get return null, and getAsString then throws.
            String size = element.getAsJsonObject().get("size").getAsString();
            String urlPath = element.getAsJsonObject().get("#text").getAsString();
            artworkList.add(new Artwork(sizeToCode(size), urlPath));
        }
        // An empty array returns the empty list, with no full-size entry added.
        if (!artworkList.isEmpty()) {
            String str = ((Artwork) CollectionsKt.first(artworkList)).getUrl();
            // Removes every "34s/" (case-sensitive) from the first URL, so "img/34s/a.png" becomes
            // "img/a.png", stored with code Integer.MAX_VALUE, which is larger than every other
            // code.
            String fullSizeUrl = StringsKt.replace(str, "34s/", "", false);
            artworkList = CollectionsKt.plus(artworkList, CollectionsKt.listOf(new Artwork(Integer.MAX_VALUE, fullSizeUrl)));
        }
        return artworkList;
    }
}
