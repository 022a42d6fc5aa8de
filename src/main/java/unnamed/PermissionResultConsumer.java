/*
 * A shared one-argument function that forwards each permission request result to the permission
 * subject in PermissionUtils, where observers waiting for a grant receive it, and then returns
 * Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PermissionResultConsumer extends Lambda implements Function1 {
    
    public static final PermissionResultConsumer INSTANCE = new PermissionResultConsumer();
    
    public PermissionResultConsumer() {
        super(1);
    }
    
    @Override
    public Object invoke(Object value) {
        emitPermissionResult((Boolean) value);
        return Unit.INSTANCE;
    }
    
    /**
     * Publishes the permission request result to the permission subject
     */
    public final void emitPermissionResult(boolean granted) {
        PermissionUtils.getPermissionSubject().onNext(granted);
    }
}
