/*
 * ViewModelBase subclass whose isRetained always reports false.
 */
package unnamed;

public class RetainedStateHolder extends ViewModelBase {
    @Override
    public boolean isRetained() {
        return false;
    }
}
