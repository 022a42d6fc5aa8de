/*
 * Component factory whose createComponent builds a new PresenterImpl2 on each call.
 */
package unnamed;

import com.arellomobile.mvp.MvpView;

public class DefaultComponentFactory2 extends ComponentFactory {

  @Override public MvpPresenter<? extends MvpView> createComponent() {
    return new PresenterImpl2();
  }
}
