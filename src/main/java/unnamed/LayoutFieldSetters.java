/*
 * Static setters that write straight into a Layout's public fields; setNavigator and setRouter
 * take the same Router type but fill different fields.
 */
package unnamed;

import com.arellomobile.mvp.MvpPresenter;

public final class LayoutFieldSetters {
    public static void setNavigator(Layout layout, Router navigator) {
        layout.navigator = navigator;
    }

    public static void setPresenter(Layout layout, MvpPresenter presenter) {
        layout.presenter = presenter;
    }

    public static void setInteractor(Layout layout, Interactor interactor) {
        layout.interactor = interactor;
    }

    public static void setRouter(Layout layout, Router router) {
        layout.router = router;
    }
}
