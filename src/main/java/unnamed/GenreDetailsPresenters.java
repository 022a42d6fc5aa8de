package unnamed;

import java.util.ArrayList;
import java.util.List;

public class GenreDetailsPresenters extends PresenterProvider<GenreDetailsFragment> {

    @Override
    public List<PresenterBinding<GenreDetailsFragment>> a() {
        // Exactly one binding is listed, so the list is sized to one.
        List<PresenterBinding<GenreDetailsFragment>> res = new ArrayList<>(1);
        res.add(new GenreDetailsPresenterBinding());
        return res;
    }

    public class GenreDetailsPresenterBinding extends PresenterBinding<GenreDetailsFragment> {
        public GenreDetailsPresenterBinding() {
            super("genreDetailsPresenter", PresenterScope.LOCAL, null, GenreDetailsPresenter.class);
        }

        @Override
        public void a(GenreDetailsFragment target, Presenter presenter) {
            // The cast requires the supplied presenter to be a GenreDetailsPresenter.
            target.presenter = (GenreDetailsPresenter) presenter;
        }

        @Override
        public Presenter<?> e(GenreDetailsFragment target) {
            // Returns the fragment's own presenter instance.
            return target.getPresenter();
        }
    }
}
