/*
 * Declares an abstract factory whose only method returns an MvpPresenter.
 */
package unnamed;

import com.arellomobile.mvp.MvpView;

public abstract class ComponentFactory {

  public abstract MvpPresenter<? extends MvpView> createComponent();
}
