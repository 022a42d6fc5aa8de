package unnamed;

import java.util.ArrayList;
import java.util.List;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

/**
 * Supplies exactly one presenter binding for GenreListFragment.
 */
public class GenreListFragmentPresentersBinder extends PresenterBinder<GenreListFragment> {

    @Override
    public List<PresenterField<GenreListFragment>> getPresenterFields() {
        List<PresenterField<GenreListFragment>> bindings = new ArrayList<>(1);
        bindings.add(new PresenterBinding());
        return bindings;
    }

    public class PresenterBinding extends PresenterField<GenreListFragment> {

        public PresenterBinding() {
            super("presenter", PresenterType.LOCAL, null, GenreListPresenter.class);
        }

        @Override
        public void bind(GenreListFragment view, MvpPresenter presenter) {
            view.presenter = (GenreListPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(GenreListFragment view) {
            return view.presenter;
        }

    }

}
