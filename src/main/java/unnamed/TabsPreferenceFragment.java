/*
 * Shows the tab order screen. The layout is set through the Fragment constructor and TabsManager
 * is injected in onCreate. onViewCreated wires the toolbar and a vertical list backed by
 * TabsAdapter.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oblevik.app.managers.TabsManager;
import com.oblevik.app.ui.SimpleToolbar;

/** Orders the library tabs and shows or hides each. */
public final class TabsPreferenceFragment extends Fragment {
    public TabsManager tabsManager;

    public TabsPreferenceFragment() {
        super(LayoutIds.fragmentTabsPreference);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so tabsManager is set before any later lifecycle
        // step reads it.
        AppComponent.getInstance().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SimpleToolbar toolbar = view.findViewById(ViewIds.toolbar);
        toolbar.setTitleRes(StringIds.tabsOrderTitle);
        // Back goes through the Main router, not the fragment manager.
        toolbar.setOnNavigationClickListener(v -> Routers.get(Routers.Type.Main).goBack());
        RecyclerView recyclerView = view.findViewById(ViewIds.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        TabsAdapter adapter = new TabsAdapter(tabsManager);
        recyclerView.setAdapter(adapter);
        // Without this attach, startDrag from a row's handle cannot move rows.
        adapter.touchHelper.attachToRecyclerView(recyclerView);
    }
}
