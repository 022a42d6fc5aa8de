package unnamed;

import java.util.ArrayList;
import java.util.List;

public class SearchPresenterProvider extends PresenterProvider<SearchFragment> {
    @Override
    public List<PresenterBinding<SearchFragment>> getPresenters() {
        // The capacity is 1 because exactly one binding is registered.
        List<PresenterBinding<SearchFragment>> presenters = new ArrayList<>(1);
        presenters.add(new SearchPresenterBinding());
        return presenters;
    }

    public class SearchPresenterBinding extends PresenterBinding<SearchFragment> {
        public SearchPresenterBinding() {
            // The tag "searchPresenter", the LOCAL scope and SearchPresenter.class identify this
            // binding.
            super("searchPresenter", PresenterScope.LOCAL, null, SearchPresenter.class);
        }

        @Override
        public Presenter<?> createPresenter(SearchFragment instance) {
            // The fragment supplies its own presenter instance.
            return instance.getPresenter();
        }

        @Override
        public void bind(SearchFragment instance, Presenter presenter) {
            // Throws ClassCastException if the presenter handed in is not a SearchPresenter.
            instance.searchPresenter = (SearchPresenter) presenter;
        }
    }
}
