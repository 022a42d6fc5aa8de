/*
 * Shows a toolbar titled by titleRes, whose navigation goes back on the main router. Below it is a
 * single-choice ListView filled from the string array itemsArrayRes. Once the view is built, it
 * checks the subclass's initial index and reports each tapped position to onOptionSelected.
 * Subclasses may call setSelection later to check another row.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.oblevik.app.ui.SimpleToolbar;

/**
 * A titled single-choice list over a string array. The subclass gives the checked entry and
 * hears the user's choice.
 */
public abstract class ChoiceListFragment extends Fragment {
    public final int titleRes;
    public final int itemsArrayRes;
    /**
     * Null until onViewCreated, so setSelection must only be called after the view exists.
     */
    public ListView listView;

    public ChoiceListFragment(int titleRes, int itemsArrayRes) {
        super(LayoutIds.fragmentChoiceList);
        this.titleRes = titleRes;
        this.itemsArrayRes = itemsArrayRes;
    }

    public abstract int getInitialSelection();

    public abstract void onOptionSelected(int index);

    public void setSelection(int index) {
        listView.setItemChecked(index, true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SimpleToolbar toolbar = view.findViewById(ViewIds.toolbar);
        toolbar.setTitleRes(titleRes);
        toolbar.setOnNavigationClickListener(v -> Routers.get(Routers.Type.Main).goBack());
        listView = view.findViewById(ViewIds.list);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_single_choice,
                getResources().getStringArray(itemsArrayRes)));
        // Checking a row from code does not fire the item click listener, so onOptionSelected
        // hears only user taps.
        setSelection(getInitialSelection());
        listView.setOnItemClickListener((parent, item, position, id) -> onOptionSelected(position));
    }
}
