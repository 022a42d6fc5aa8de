package unnamed;

import androidx.fragment.app.Fragment;

public final class TargetFragmentException extends FragmentViolation {
    
    public TargetFragmentException(Fragment fragment) {
        // The message names the fragment through its toString.
        super(fragment, "Attempting to get target fragment from fragment " + fragment);
    }
}
