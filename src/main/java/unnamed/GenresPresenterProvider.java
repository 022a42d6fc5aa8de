package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies exactly one presenter binding for GenresFragment.
 */
public class GenresPresenterProvider extends ly1<GenresFragment> {

    @Override
    public List<my1<GenresFragment>> a() {
        List<my1<GenresFragment>> bindings = new ArrayList<>(1);
        bindings.add(new GenresPresenterBinding());
        return bindings;
    }

    public class GenresPresenterBinding extends my1<GenresFragment> {

        public GenresPresenterBinding() {
            // Tag "genresPresenter" with LOCAL scope, typed as GenresPresenter.
            super("genresPresenter", oy1.LOCAL, null, GenresPresenter.class);
        }

        @Override
        public void a(GenresFragment view, ok1 presenter) {
            // Injection assigns the field directly, so genresPresenter must stay accessible to
            // this class.
            view.genresPresenter = (GenresPresenter) presenter;
        }

        @Override
        public ok1<?> e(GenresFragment view) {
            return view.provideGenresPresenter();
        }

    }

}
