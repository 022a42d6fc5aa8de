/*
 * Moxy presenter binder for CreatePlaylistDialogFragment. It returns one field description that
 * tells the library to obtain the presenter from the fragment's getPresenter() and to write it
 * back into the fragment's presenter field. The field is declared LOCAL, so the presenter belongs
 * to this view and is not shared globally.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

/**
 * Supplies exactly one presenter binding for CreatePlaylistDialogFragment.
 */
public class CreatePlaylistDialogFragmentPresentersBinder extends PresenterBinder<CreatePlaylistDialogFragment> {

    @Override
    public List<PresenterField<CreatePlaylistDialogFragment>> getPresenterFields() {
        // Capacity 1 matches the single binding added below.
        List<PresenterField<CreatePlaylistDialogFragment>> bindings = new ArrayList<>(1);
        bindings.add(new PresenterBinding());
        return bindings;
    }

    public class PresenterBinding extends PresenterField<CreatePlaylistDialogFragment> {

        public PresenterBinding() {
            // "presenter" names the fragment field that bind() fills, and
            // CreatePlaylistPresenter.class is the presenter type the library expects there.
            super("presenter", PresenterType.LOCAL, null, CreatePlaylistPresenter.class);
        }

        @Override
        public void bind(CreatePlaylistDialogFragment view, MvpPresenter presenter) {
            // Writes straight into the fragment's field, so that field has to be reachable from
            // this package.
            view.presenter = (CreatePlaylistPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CreatePlaylistDialogFragment view) {
            // Creation is left to the fragment, so the presenter it returns carries whatever
            // dependencies the fragment gave it.
            return view.getPresenter();
        }

    }

}
