/*
 * Looks up string resources by name at run time, inside the package that owns a known reference
 * string.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import com.google.android.gms.common.internal.Preconditions;

/**
 * Provides localized text from string resources
 */
public class ResourceStrings {
    
    public final Resources resources;
    public final String packageName;
    
    public ResourceStrings(Context context) {
        Preconditions.checkNotNull(context);
        this.resources = context.getResources();
        // The resource package is read from a known string id, and every later lookup searches
        // that package.
        this.packageName = resources.getResourcePackageName(StringIds.referenceString);
    }

    public String getStringResource(String name) {
        int id = resources.getIdentifier(name, "string", packageName);
        
        // getIdentifier returns 0 when no string with this name exists, and that case gives a null
        // result.
        if (id == 0) {
            return null;
        }
        
        return resources.getString(id);
    }
}
