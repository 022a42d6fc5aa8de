/*
 * Component factory whose createComponent builds a new PresenterImpl on each call.
 */
package unnamed;

import com.arellomobile.mvp.MvpView;

public class DefaultComponentFactory extends ComponentFactory {

  @Override public MvpPresenter<? extends MvpView> createComponent() {
    return new PresenterImpl();
  }
}
