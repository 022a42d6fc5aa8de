/*
 * Screen that lists equalizer presets in a RecyclerView and routes taps back to a
 * SelectPresetPresenter. The presenter pushes data in through showPresets, and PresetClickHandler
 * carries clicks back to the presenter. onCreate injects fields through the lazily created
 * EqualizerPresetsComponent. onViewCreated then needs the presenter to build the adapter, and it
 * wires up the list and the toolbar. showPresets works only after that, because it reads the
 * adapter.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oblevik.app.utils.FragmentViewBindingDelegate;
import com.oblevik.app.utils.FragmentViewBindingDelegateKt;

import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class SelectPresetFragment extends BaseFragment implements SelectPresetView {
    /**
     * Single-entry array describing the binding property; getBinding passes element 0 to the
     * delegate as its property key.
     */
    public static final KProperty<Object>[] bindingProperties;
    public static final SelectPresetFragment.Factory Companion;
    public SelectPresetPresenter selectPresetPresenter;
    public PresetsAdapter presetsAdapter;
    /**
     * ViewBinder.INSTANCE is the function that turns the fragment's root view into a
     * FragmentSelectPresetBinding.
     */
    public final FragmentViewBindingDelegate bindingDelegate = FragmentViewBindingDelegateKt.viewBindingDelegate(this, ViewBinder.INSTANCE);
    public final Lazy<EqualizerPresetsComponent> viewModel;

    static {
        bindingProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(SelectPresetFragment.class, "binding",
                "getBinding()Lcom/oblevik/app/databinding/FragmentSelectPresetBinding;", 0))};
        Companion = new SelectPresetFragment.Factory((DefaultConstructorMarker) null);
    }

    public SelectPresetFragment() {
        super(LayoutIds.fragment_select_preset);
        EqualizerPresetsComponentProvider componentProvider = EqualizerPresetsComponentProvider.INSTANCE;
        // Read through viewModel.getValue(); EqualizerPresetsComponentProvider supplies the instance from the app
        // component.
        this.viewModel = new LazyImpl<>(new FragmentProvider(this), new FactoryProvider((Function0) componentProvider));
    }

    public final FragmentSelectPresetBinding getBinding() {
        // Each call goes through the delegate instead of a cached field; the cast narrows the
        // delegate's Object result.
        return (FragmentSelectPresetBinding) this.bindingDelegate.getValue(this, bindingProperties[0]);
    }

    public final EqualizerPresetsComponent getViewModel() {
        // Per the kotlin.Lazy contract, the first call creates the component and later calls
        // return the same instance.
        return (EqualizerPresetsComponent) this.viewModel.getValue();
    }

    /**
     * Toolbar navigation handler; it forwards to requireActivity().onBackPressed().
     */
    public static final void onNavigationClick(SelectPresetFragment fragment, View view) {
        fragment.requireActivity().onBackPressed();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        EdgeToEdgeHelper helper = EdgeToEdgeHelper.INSTANCE;
        helper.applyInsets(view, true, false, false, false);
        helper.applyInsets(getBinding().recyclerView, false, true, false, false);
        // requirePresenter throws if selectPresetPresenter is unset, so the presenter must be
        // assigned before onViewCreated runs.
        this.presetsAdapter = new PresetsAdapter(new PresetClickHandler(requirePresenter()));
        RecyclerView recyclerview = getBinding().recyclerView;
        PresetsAdapter adapter = this.presetsAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedProperty("presetsAdapter");
            adapter = null;
        }
        recyclerview.setAdapter(adapter);
        // LinearLayoutManager lays the presets out as a single vertical column by default.
        recyclerview.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerview.setEdgeEffectFactory(new EdgeEffectFactory(recyclerview, 0, 2, null));
        FastScroller.Companion.attach(recyclerview);
        final SelectPresetFragment fragment = this;
        // The lambda captures the fragment so the static handler can reach requireActivity.
        getBinding().toolbar.setOnNavigationClickListener(view2 -> onNavigationClick(fragment, view2));
    }

    @Override
    public void showPresets(List<PresetItem> list) {
        // Throws if called before onViewCreated has created the adapter; otherwise the adapter's items are
        // replaced with list.
        PresetsAdapter adapter = this.presetsAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedProperty("presetsAdapter");
            adapter = null;
        }
        adapter.setItems(list);
    }

    /**
     * Returns the injected presenter or throws UninitializedPropertyAccessException; the throw
     * helper never returns, so the trailing null is unreachable.
     */
    public final SelectPresetPresenter requirePresenter() {
        SelectPresetPresenter presenter = this.selectPresetPresenter;
        if (presenter != null) {
            return presenter;
        }
        Intrinsics.throwUninitializedProperty("selectPresetPresenter");
        return null;
    }

    /**
     * Same result as requirePresenter, so it throws as well if injection has not set the
     * presenter.
     */
    public final SelectPresetPresenter providePresenter() {
        return requirePresenter();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Injection runs before super.onCreate, so injected fields are already set while the base
        // class's onCreate executes.
        getViewModel().inject(this);
        super.onCreate(bundle);
    }

    /**
     * The constructor taking the marker only delegates to the no-argument one; the static
     * Companion instance is created with it.
     */
    public static final class Factory {
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public Factory() {
        }

        /**
         * Each call creates a new fragment; state is not shared between instances.
         */
        public final SelectPresetFragment newInstance() {
            return new SelectPresetFragment();
        }
    }
}
