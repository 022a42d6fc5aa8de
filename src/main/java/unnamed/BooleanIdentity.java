/*
 * A one-argument Kotlin function that returns its Boolean argument unchanged; PermissionUtils uses
 * the shared INSTANCE as a filter that lets only true values through.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BooleanIdentity extends Lambda<Boolean> implements Function1<Boolean, Boolean> {
    
    public static final BooleanIdentity INSTANCE = new BooleanIdentity();
    
    public BooleanIdentity() {
        super(1);
    }
    
    @Override
    public final Boolean invoke(Boolean value) {
        return value;
    }
}
