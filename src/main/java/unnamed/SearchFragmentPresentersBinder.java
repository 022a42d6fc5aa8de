/*
 * Tells the MVP library how to inject SearchFragment's presenter through one local binding named
 * searchPresenter. The presenter comes from the fragment's getPresenter, and bind writes the one
 * the library supplies into the fragment's searchPresenter field.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

public class SearchFragmentPresentersBinder extends PresenterBinder<SearchFragment> {
    @Override
    public List<PresenterField<SearchFragment>> getPresenterFields() {
        List<PresenterField<SearchFragment>> presenters = new ArrayList<>(1);
        presenters.add(new SearchPresenterBinding());
        return presenters;
    }

    public class SearchPresenterBinding extends PresenterField<SearchFragment> {
        public SearchPresenterBinding() {
            super("searchPresenter", PresenterType.LOCAL, null, SearchPresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(SearchFragment instance) {
            return instance.getPresenter();
        }

        @Override
        public void bind(SearchFragment instance, MvpPresenter presenter) {
            // The cast expects a SearchPresenter; any other presenter type throws
            // ClassCastException here.
            instance.searchPresenter = (SearchPresenter) presenter;
        }
    }
}
