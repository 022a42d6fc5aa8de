/*
 * An empty presenter bound to a plain MvpView, adding nothing.
 */
package unnamed;

import com.arellomobile.mvp.MvpView;

public class PresenterImpl extends MvpPresenter<MvpView> {
}
