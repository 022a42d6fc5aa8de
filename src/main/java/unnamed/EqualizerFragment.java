/*
 * Shows a ten-band equalizer screen and forwards user actions to a presenter and router that are
 * injected in `onCreate`. `onCreateView` builds one slider column per band, each tagged with its
 * index. `onViewCreated` wires the switch, buttons and sliders. The presenter drives the view back
 * through `setEnabled`, `setBands` and `showError`. `BandLevelConverter` translates between slider
 * positions and decibels in both directions, so both must use the same 0..1000 range.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.oblevik.app.utils.FragmentViewBindingDelegate;
import com.oblevik.app.utils.FragmentViewBindingDelegateKt;

import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.math.MathKt;
import kotlin.reflect.KProperty;

public final class EqualizerFragment extends BaseFragment implements EqualizerView {

    /**
     * Function reference that turns the fragment's root view into its generated binding, used by
     * the view binding delegate.
     */
    public static final class BindingFactory extends FunctionReferenceImpl implements Function1 {
        public static final BindingFactory instance = new BindingFactory();

        public BindingFactory() {
            super(1, FragmentEqualizerBinding.class, "bind", "bind(Landroid/view/View;)Lcom/oblevik/app/databinding/FragmentEqualizerBinding;", 0);
        }

        @Override
        public final FragmentEqualizerBinding invoke(Object view) {
            return FragmentEqualizerBinding.bind((View) view);
        }
    }

    /**
     * Builds the equalizer DI component from the app component. It runs only when `componentLazy`
     * is first read.
     */
    public static final class ComponentCreator extends Lambda<EqualizerComponent> implements Function0<EqualizerComponent> {
        public static final ComponentCreator instance = new ComponentCreator();

        public ComponentCreator() {
            super(0);
        }

        @Override
        public final EqualizerComponent invoke() {
            return AppComponent.getInstance().equalizerComponentFactory().create();
        }
    }

    /**
     * Property metadata handed to the binding delegate's `getValue`.
     */
    public static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(EqualizerFragment.class, "binding", "getBinding()Lcom/oblevik/app/databinding/FragmentEqualizerBinding;", 0))};
    public static final BandLevelConverter Companion = new BandLevelConverter(null);
    public final FragmentViewBindingDelegate binding = FragmentViewBindingDelegateKt.viewBindingDelegate(this, BindingFactory.instance);
    public final Lazy<EqualizerComponent> componentLazy;
    /**
     * Labels in band order. Index `i` labels the slider tagged `i`.
     */
    public static final String[] frequencyLabels = {"32", "64", "128", "256", "512", "1k", "2k", "4k", "8k", "16k"};
    public EqualizerPresenter equalizerPresenter;
    public Router router;

    /**
     * Wraps one shared progress listener so `forEachBandSlider` can install it on every slider.
     */
    public static final class ProgressListenerSetter extends Lambda<Unit> implements Function1<VerticalSeekBar, Unit> {
        public final VerticalSeekBar.OnProgressChangedListener listener;

        public ProgressListenerSetter(VerticalSeekBar.OnProgressChangedListener listener) {
            super(1);
            this.listener = listener;
        }

        public final void applyProgressListener(VerticalSeekBar seekBar) {
            seekBar.setOnProgressChangedListener(this.listener);
        }

        @Override
        public Unit invoke(VerticalSeekBar seekBar) {
            applyProgressListener(seekBar);
            return Unit.INSTANCE;
        }
    }

    /**
     * Sets every slider to one shared enabled flag.
     */
    public static final class EnabledStateSetter extends Lambda<Unit> implements Function1<VerticalSeekBar, Unit> {
        public final boolean enabled;

        public EnabledStateSetter(boolean enabled) {
            super(1);
            this.enabled = enabled;
        }

        public final void applyEnabledState(VerticalSeekBar seekBar) {
            seekBar.setEnabled(this.enabled);
        }

        @Override
        public Unit invoke(VerticalSeekBar seekBar) {
            applyEnabledState(seekBar);
            return Unit.INSTANCE;
        }
    }

    // Maps slider progress 0..1000 onto a band level of -15..+15 dB and back.
    public static final class BandLevelConverter {

        public BandLevelConverter() {
        }

        public BandLevelConverter(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * For example, progress 0 gives -15, 500 gives 0 and 1000 gives +15.
         */
        public final float dbFromProgress(int progress) {
            return (progress * 30.0F / 1000.0F) - 15.0F;
        }

        public final int progressFromDb(float decibels) {
            // Inverse of `dbFromProgress`, rounded to the nearest step. For example, 0 dB gives
            // 500 and 1 dB gives 16000/30, which is 533.33 and rounds to 533.
            return MathKt.roundToInt((decibels + 15) * 1000.0F / 30);
        }

        public final EqualizerFragment createFragment() {
            return new EqualizerFragment();
        }
    }

    public final EqualizerPresenter getPresenter() {
        return getEqualizerPresenter();
    }

    public EqualizerFragment() {
        super(0);
        ComponentCreator componentCreator = ComponentCreator.instance;
        // The component comes from ComponentCreator through componentLazy rather than in the
        // constructor.
        this.componentLazy = new LazyImpl<>(new FragmentProvider(this), new FactoryProvider(componentCreator));
    }

    public final FragmentEqualizerBinding getBinding() {
        return (FragmentEqualizerBinding) binding.getValue(this, $$delegatedProperties[0]);
    }

    /**
     * Throws if it is read before `onCreate` has injected the presenter.
     */
    public final EqualizerPresenter getEqualizerPresenter() {
        EqualizerPresenter presenter = this.equalizerPresenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("equalizerPresenter");
        }
        return presenter;
    }

    public final Router getRouter() {
        Router currentRouter = this.router;
        if (currentRouter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("router");
        }
        return currentRouter;
    }

    public final EqualizerComponent getComponent() {
        return componentLazy.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before `super.onCreate` so that the presenter and router are set before
        // any later lifecycle callback uses them. The first `getComponent` call creates the
        // component.
        getComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pads the root for window insets on one side only.
        EdgeToEdgeHelper.applyInsets(getBinding().getRoot(), true, false, false, false);
        WindowInsetsMarginListener.Companion.applyDefaults(WindowInsetsMarginListener.Companion, getBinding().resetButton, false, true, false, false, 24, null);
        getBinding().enableSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onSwitchChanged(EqualizerFragment.this, buttonView, isChecked);
            }
        });
        getBinding().backButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                onBackClicked(EqualizerFragment.this, view);
            }
        });
        getBinding().resetButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                onResetClicked(EqualizerFragment.this, view);
            }
        });
        VerticalSeekBar.OnProgressChangedListener listener = new VerticalSeekBar.OnProgressChangedListener() {
            public final void onProgressChanged(VerticalSeekBar seekBar, int progress, boolean fromUser) {
                onBandLevelChanged(EqualizerFragment.this, seekBar, progress, fromUser);
            }
        };
        // The same listener serves all sliders. Each slider identifies its band through its tag.
        forEachBandSlider(getBinding().bandsContainer, new ProgressListenerSetter(listener));
        getBinding().effectsButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                onEffectsClicked(EqualizerFragment.this, view);
            }
        });
    }

    public static final void onSwitchChanged(EqualizerFragment fragment, CompoundButton buttonView, boolean isChecked) {
        fragment.getEqualizerPresenter().setEqualizerEnabled(isChecked);
    }

    public static final void onBackClicked(EqualizerFragment fragment, View view) {
        fragment.getRouter().goBack();
    }

    public static final void onResetClicked(EqualizerFragment fragment, View view) {
        fragment.getEqualizerPresenter().resetBands();
    }

    public static final void onBandLevelChanged(EqualizerFragment fragment, VerticalSeekBar seekBar, int progress, boolean fromUser) {
        // Only user-driven moves reach the presenter. The tag is the band index set in
        // `createBandView`.
        if (fromUser) {
            fragment.getEqualizerPresenter().setBandLevel((Integer) seekBar.getTag(), Companion.dbFromProgress(progress));
        }
    }

    public static final void onEffectsClicked(EqualizerFragment fragment, View view) {
        // Uses Kotlin's default-argument bridge. Mask 2 makes the second argument take its
        // default.
        Router.DefaultImpls.navigateTo$default(fragment.getRouter(), SelectPresetFragment.Companion.newInstance(), null, 2, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_equalizer, container, false);
        Context context = requireContext();
        ViewGroup bands = view.findViewById(ViewIds.bands_container);
        // The bound of 10 must not exceed the length of `frequencyLabels`. Each band column is
        // 45dp wide.
        for (int band = 0; band < 10; band++) {
            bands.addView(createBandView(context, band, frequencyLabels[band]), new LinearLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45.0f, requireContext().getResources().getDisplayMetrics()), LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        return view;
    }

    public final View createBandView(Context context, int band, String label) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView labelView = new AppCompatTextView(context);
        labelView.setText(label);
        VerticalSeekBar verticalSeekBar = new VerticalSeekBar(context);
        // The maximum of 1000 matches the progress range that `BandLevelConverter` assumes.
        verticalSeekBar.setProgress(0);
        verticalSeekBar.setMaxProgress(1000);
        // setBands finds the slider by this tag, and onBandLevelChanged reads it back.
        verticalSeekBar.setTag(Integer.valueOf(band));
        // Each slider is a fixed 270dp tall, with the label centered under it.
        layout.addView(verticalSeekBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 270.0f, requireContext().getResources().getDisplayMetrics())));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        layout.addView(labelView, layoutParams);
        return layout;
    }

    @Override
    public void showError(ErrorMessage error) {
        getBinding().errorText.setText(error.getMessage(requireContext()));
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Updates the switch and every slider together.
        getBinding().enableSwitch.setChecked(enabled);
        forEachBandSlider(getBinding().bandsContainer, new EnabledStateSetter(enabled));
    }

    @Override
    public void setBands(List<BandSetting> presets) {
        for (BandSetting preset : presets) {
            // The lookup relies on `Integer` equality between `getBand()` and the tag, so each
            // band must be one of 0..9.
            View bandSlider = getBinding().bandsContainer.findViewWithTag(preset.getBand());
            ((VerticalSeekBar) bandSlider).updateProgress(Companion.progressFromDb(preset.getLevel()), true);
        }
    }

    // Applies the action to every band slider, descending into nested view groups.
    public final void forEachBandSlider(ViewGroup container, Function1<? super VerticalSeekBar, Unit> action) {
        // Recursion is needed because each slider sits inside its own band `LinearLayout`, not
        // directly in the container.
        int childCount = container.getChildCount();
        for (int index = 0; index < childCount; index++) {
            View child = container.getChildAt(index);
            if (child instanceof VerticalSeekBar) {
                ((Function1) action).invoke(child);
            } else if (child instanceof ViewGroup) {
                forEachBandSlider((ViewGroup) child, action);
            }
        }
    }
}
