/*
 * A fragment strict-mode violation recording an attempt to get the target fragment from the given
 * fragment, which its message names.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.strictmode.Violation;

public final class TargetFragmentException extends Violation {
    
    public TargetFragmentException(Fragment fragment) {
        super(fragment, "Attempting to get target fragment from fragment " + fragment);
    }
}
