/*
 * Checks the media-read permissions required on the running Android version, requests them when
 * needed and publishes the outcome on one shared BehaviorSubject. requestPermissions emits true at
 * once when every permission is already held; otherwise it asks through RxPermissions and pushes
 * each result to the subject through PermissionResultConsumer. observePermissionGranted completes
 * when a true value reaches the subject. That includes a value emitted before the subscription,
 * because a BehaviorSubject replays its latest value.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import kotlin.jvm.functions.Function1;

/**
 * Utility for requesting necessary permissions
 */
public final class PermissionUtils {
    
    public static final PermissionUtils INSTANCE = new PermissionUtils();
    
    /**
     * Holds the latest result; it starts with no value, so observers wait until the first result
     * is emitted.
     */
    public static final BehaviorSubject<Boolean> permissionSubject = BehaviorSubject.create();
    
    public static final BehaviorSubject getPermissionSubject() {
        return permissionSubject;
    }

    /**
     * From Android 13 (TIRAMISU) on, reading audio needs only its own media permission; older
     * versions check both storage permissions.
     */
    public static final String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            ? new String[]{"android.permission.READ_MEDIA_AUDIO"}
            : new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    
    /**
     * Check the permissions and request them if not granted
     */
    public static final void requestPermissions(Activity activity) {
        boolean allGranted = true;
        for (String perm : permissions) {
            // A single missing permission makes the whole check fail.
            allGranted = allGranted && (ContextCompat.checkSelfPermission(activity, perm) == PackageManager.PERMISSION_GRANTED);
        }
        
        if (allGranted) {
            permissionSubject.onNext(true);
        } else {
            RxPermissions rxPermissions = new RxPermissions((FragmentActivity) activity);
            // RxPermissions is given the whole array, and each result it emits goes through
            // doOnNext to the subject.
            Observable<Boolean> permissionObservable = rxPermissions.request(permissions);
            Function1 onResult = PermissionResultConsumer.INSTANCE;
            permissionObservable.doOnNext(value -> runConsumer(onResult, value)).subscribe();
        }
    }

    public static final void runConsumer(Function1 function, Object value) {
        function.invoke(value);
    }
    
    /**
     * Observe permission results. Completes once permissions are granted.
     */
    public static final Completable observePermissionGranted() {
        Observable<Boolean> observable = permissionSubject;
        Function1 filter = BooleanIdentity.INSTANCE;
        // A false value is dropped rather than turned into an error, so a denial leaves the
        // Completable pending; take(1) ends it on the first true value.
        return observable.filter(value -> runPredicate(filter, value)).take(1L).ignoreElements();
    }

    public static final boolean runPredicate(Function1 function, Object value) {
        return (Boolean) function.invoke(value);
    }
}
