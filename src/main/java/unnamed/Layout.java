/*
 * Holder grouping a presenter, an interactor and two routers.
 */
package unnamed;

import com.arellomobile.mvp.MvpPresenter;

public class Layout {
    public Router navigator;
    public MvpPresenter presenter;
    public Interactor interactor;
    public Router router;
}
