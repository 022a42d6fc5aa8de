/*
 * A second empty presenter for a plain MvpView, adding nothing.
 */
package unnamed;

import com.arellomobile.mvp.MvpView;

public class PresenterImpl2 extends MvpPresenter<MvpView> {
}
