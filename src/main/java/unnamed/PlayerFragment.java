/*
 * Fragment that shows the player in two forms, a full content layout and a mini player, each
 * reached through a view-binding delegate over the same inflated layout. It acts as the view for
 * PlayerQueuePresenter: buttons, the seek bar and swipes on the track scroller forward user
 * actions to the presenter, and calls such as setPlaying, bindTrack, updateProgress, showTracks
 * and scrollToItem redraw both layouts. onCreate must inject through the lazily built component
 * before super.onCreate and resolve the tints and padding that onViewCreated and later updates
 * read. onSlide takes a slide offset between collapsed and open, scaling the full layout and
 * fading out the mini player as it grows.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.oblevik.app.service.PlaybackController;
import com.oblevik.app.utils.FragmentViewBindingDelegate;
import com.oblevik.app.utils.FragmentViewBindingDelegateKt;
import com.yarolegovich.discretescrollview.DSVOrientation;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.math.MathKt;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public final class PlayerFragment extends BaseFragment
        implements PlayerView {
    /**
     * Property references passed to the binding delegates; index 0 belongs to the main binding and
     * index 1 to the mini-player binding.
     */
    public static final KProperty<?>[] properties = {Reflection.property1(new PropertyReference1Impl(
            PlayerFragment.class, "mainBinding", "getMainBinding()Lcom/oblevik/app/databinding/FragmentPlayerContentBinding;", 0))
            , Reflection.property1(new PropertyReference1Impl(
            PlayerFragment.class, "miniPlayerBinding", "getMiniPlayerBinding()Lcom/oblevik/app/databinding/ViewMiniPlayerBinding;", 0))};

    /**
     * Yields the player-content part of the fragment's view, built by MainBindingFactory; read
     * through getMainBinding.
     */
    public final FragmentViewBindingDelegate mainBindingDelegate = FragmentViewBindingDelegateKt.viewBindingDelegate(this, MainBindingFactory.INSTANCE);
    public Router secondaryNavigator;
    /**
     * Read through getMainRouter, which throws while this is still null.
     */
    public Router mainRouter;
    public Router secondaryRouter;
    /**
     * Yields the mini-player part of the same view, built by MiniBindingFactory; read through
     * getMiniPlayerBinding.
     */
    public final FragmentViewBindingDelegate miniBindingDelegate = FragmentViewBindingDelegateKt.viewBindingDelegate(this, MiniBindingFactory.INSTANCE);
    /**
     * Built on the first getContentPresenter call, which onCreate makes before super.onCreate.
     */
    public final Lazy<PlayerComponent> presenterLazy;
    /**
     * Read through getPlayerPresenter, which throws while this is still null.
     */
    public PlayerQueuePresenter playerPresenter;
    /**
     * True when onSlide's offset rounds to 1, so 0.5 sets it and 0.49 clears it.
     */
    public boolean collapsed;
    /**
     * Colour ints resolved from theme attributes in onCreate; used as SRC_IN filters on the
     * shuffle and repeat buttons.
     */
    public int activeTint;
    public int inactiveTint;
    /**
     * Pixel size of a dimension resource, applied to both horizontal sides of the seek bar.
     */
    public int seekBarPadding;
    /**
     * Feeds the track scroller; PlaybackScrollListener reads its item count through
     * getTrackAdapter.
     */
    public TrackAdapter trackAdapter = new TrackAdapter();

    public PlayerFragment() {
        super(LayoutIds.fragmentPlayer);
        PlayerComponentProvider factory = PlayerComponentProvider.INSTANCE;
        this.presenterLazy = new LazyImpl<PlayerComponent>(
                new FragmentProvider(this), new FactoryProvider(factory));
    }

    public static final void openSleepTimerScreen(PlayerFragment fragment, View view) {
        // The null and 2 follow Kotlin's default-argument convention: bit value 2 leaves the
        // second parameter of navigateTo at its default.
        Router.DefaultImpls.navigateTo$default(fragment.getMainRouter(), SleepTimerFragment.FACTORY.newInstance(), null, 2, null);
    }

    /**
     * Toggles playback; onResume attaches it to the main play button.
     */
    public static final void onPlayClick(PlayerFragment fragment, View view) {
        PlayerQueuePresenter presenter = fragment.getPlayerPresenter();
        presenter.togglePlayback();
    }

    /**
     * Like the other static handlers, this takes the fragment explicitly so the click lambdas in
     * setupListeners can call it.
     */
    public static final void onNextClick(PlayerFragment fragment, View view) {
        PlayerQueuePresenter presenter = fragment.getPlayerPresenter();
        presenter.skipNext();
    }

    public static final void onShuffleClick(PlayerFragment fragment, View view) {
        PlayerQueuePresenter presenter = fragment.getPlayerPresenter();
        presenter.toggleShuffle();
    }

    public static final void onRepeatClick(PlayerFragment fragment, View view) {
        PlayerQueuePresenter presenter = fragment.getPlayerPresenter();
        presenter.cycleRepeatMode();
    }

    public static final void onPrevClick(PlayerFragment fragment, View view) {
        PlayerQueuePresenter presenter = fragment.getPlayerPresenter();
        presenter.skipPrevious();
    }

    public static final void onPlayCurrentClick(PlayerFragment fragment, View view) {
        PlayerQueuePresenter presenter = fragment.getPlayerPresenter();
        presenter.openTrackMenu();
    }

    public static final void onEndSeekClick(PlayerFragment fragment, View view) {
        PlayerQueuePresenter presenter = fragment.getPlayerPresenter();
        presenter.openPlaylistPicker();
    }

    public static final void openEqualizerScreen(PlayerFragment fragment, View view) {
        Router.DefaultImpls.navigateTo$default(fragment.getMainRouter(),
                EqualizerFragment.Companion.createFragment(), null, 2, null);
    }

    /**
     * Throws ClassCastException if getParentFragment() does not return a MainFragment.
     */
    public static final void onExpandClick(PlayerFragment fragment, View view) {
        ((MainFragment) fragment.getParentFragment()).expandSheet();
    }

    /**
     * The mini player's button toggles playback just like the main play button.
     */
    public static final void onMiniPlayClick(PlayerFragment fragment, View view) {
        PlayerQueuePresenter presenter = fragment.getPlayerPresenter();
        presenter.togglePlayback();
    }

    public static final TrackAdapter getTrackAdapter(PlayerFragment fragment) {
        return fragment.trackAdapter;
    }

    /**
     * Animates only short jumps: with current item 2, index 5 is 3 away and scrolls smoothly,
     * while index 6 is 4 away and jumps instantly.
     */
    public static final void centerOnItem(DiscreteScrollView scrollView, int index, boolean animate) {
        int distance = Math.abs(index - scrollView.getCurrentItem());
        if (animate && distance <= 3) {
            scrollView.smoothScrollToPosition(index);
        } else {
            scrollView.scrollToPosition(index);
        }
    }

    /**
     * Called at the end of onViewCreated, once both bindings exist; the main play button is wired
     * separately in onResume.
     */
    @SuppressLint("RestrictedApi")
    private void setupListeners() {
        PlayerContentBinding main = this.getMainBinding();
        PlayerFragment self = this;
        MiniPlayerBinding mb = this.getMiniPlayerBinding();
        // Tapping anywhere on the mini player asks the parent to expand the sheet.
        mb.getRoot().setOnClickListener((View view) -> onExpandClick(self, view));
        mb.playButton.setOnClickListener((View view) -> onMiniPlayClick(self, view));
        main.nextButton.setOnClickListener((View view) -> onNextClick(self, view));
        main.previousButton.setOnClickListener((View view) -> onPrevClick(self, view));
        main.endSeekButton.setOnClickListener((View view) -> onEndSeekClick(self, view));
        main.equalizerButton.setOnClickListener((View view) -> openEqualizerScreen(self, view));
        main.sleepTimerButton.setOnClickListener((View view) -> openSleepTimerScreen(self, view));
        main.shuffleButton.setOnClickListener((View view) -> onShuffleClick(self, view));
        main.repeatButton.setOnClickListener((View view) -> onRepeatClick(self, view));

        main.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // updateProgress also moves this bar, which reports fromUser false, so only drags
                // by the user reach the presenter.
                if (fromUser)
                    PlayerFragment.this.getPlayerPresenter().startSeek(DurationKt.toDuration(progress, DurationUnit.SECONDS));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Dragging only previews through startSeek; the actual seek is requested here,
                // once the finger lifts, at the final position.
                PlayerFragment.this.getPlayerPresenter().seekTo(DurationKt.toDuration(seekBar.getProgress(), DurationUnit.SECONDS));
            }

        });

        main.trackScroller.addOnScrollListener(new PlaybackScrollListener(main, self));
    }

    @Override
    public void setPlaying(boolean isPlaying) {
        // Both play buttons always show the same icon.
        if (isPlaying) {
            getMainBinding().playButton.setImageResource(DrawableIds.playingIcon);
            getMiniPlayerBinding().playButton.setImageResource(DrawableIds.playingIcon);
        } else {
            getMainBinding().playButton.setImageResource(DrawableIds.pausedIcon);
            getMiniPlayerBinding().playButton.setImageResource(DrawableIds.pausedIcon);
        }
    }

    @Override
    public void showPosition(long position) {
        // Position arrives in seconds, the same unit as the seek bar.
        getMainBinding().positionText.setText(TimeFormatter.formatDuration(DurationKt.toDuration(position, DurationUnit.SECONDS)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is set again on every resume rather than in setupListeners.
        getMainBinding().playButton.setOnClickListener(
                (View view) -> onPlayClick(this, view));
    }

    @Override
    public void showError() {
        Toast.makeText(getContext(), StringIds.errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void openPlaylistPicker() {
        // Pushes a new QueueFragment onto the main router, using the same default-argument mask as
        // the other navigation calls.
        Router.DefaultImpls.navigateTo$default((this).getMainRouter(),
                new QueueFragment(), null, 2, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Point point = new Point();
        this.requireActivity().getWindowManager().getDefaultDisplay().getSize(point);
        PlayerContentBinding main = this.getMainBinding();
        // Unit 1 is dip, so the guideline begins a full display width plus 16dp from the start;
        // with a 1080 px width at density 3 that is 48 + 1080 = 1128 px.
        main.guideline.setGuidelineBegin((int) TypedValue.applyDimension(1, 16,
                this.requireContext().getResources().getDisplayMetrics()) + point.x);
        ConstraintLayout pivot = main.getRoot();

        // Sets the pivot that onSlide's scaling works around, once the root has been laid out.
        pivot.getViewTreeObserver().addOnGlobalLayoutListener(new PivotLayoutListener(pivot));
        EdgeToEdgeHelper.applyInsets(pivot, true, true,
                false, false);
        // Selected state lets a marquee-ellipsized title scroll; the main title gets the same
        // below.
        getMiniPlayerBinding().titleText.setSelected(true);
        PlayerContentBinding main2 = this.getMainBinding();
        main2.titleText.setSelected(true);
        main2.playCurrentButton.setOnClickListener((button) -> onPlayCurrentClick(this, button));
        // seekBarPadding is set in onCreate and stays 0 if onCreate has not run.
        main2.seekBar.setPadding(seekBarPadding, 0, seekBarPadding, 0);
        DiscreteScrollView recycler = main2.trackScroller;
        recycler.setAdapter(getTrackAdapter(this));
        recycler.setOrientation(DSVOrientation.HORIZONTAL);
        // Keeps 3 items laid out beyond the visible one, and each item transition takes 120 ms.
        recycler.setOffscreenItems(3);
        recycler.setItemTransitionTimeMillis(120);
        recycler.setItemTransformer(new TrackItemTransformer());
        recycler.setEdgeEffectFactory(new EdgeEffectFactory(recycler, 0, 2, null));
        recycler.setNestedScrollingEnabled(false);
        // Sets the shuffle and repeat buttons to a default state until the presenter reports real
        // ones. The tints are 0 until onCreate assigns them.
        setShuffleEnabled(false);
        updateRepeatMode(PlaybackController.RepeatMode.Off);
        // Listeners go on last, after the adapter and default button states are in place.
        setupListeners();
    }

    @Override
    public void showTracks(List<Track> tracks) {
        // Replaces the scroller's items with the new list.
        getTrackAdapter(this).setItems(tracks);
    }

    public final PlayerComponent getContentPresenter() {
        return presenterLazy.getValue();
    }

    @Override
    public void bindTrack(Track track) {
        MiniPlayerBinding miniPlayer = this.getMiniPlayerBinding();
        miniPlayer.progressBar.setMax(Duration.toInt(track.getDuration(),
                DurationUnit.SECONDS));
        miniPlayer.titleText.setText(track.getTitle());
        PlayerContentBinding main = this.getMainBinding();
        main.seekBar.setMax(Duration.toInt(track.getDuration(),
                DurationUnit.SECONDS));
        main.durationText.setText(TimeFormatter.formatDuration(track.getDuration()));
        main.detailsText.setText(TimeFormatter.formatDetails(this.requireContext(), track.getDetails()));
        main.titleText.setText(track.getTitle());
    }

    public final PlayerContentBinding getMainBinding() {
        // properties[0] is the reference matching the main binding delegate.
        return (PlayerContentBinding) this.mainBindingDelegate.getValue(this, properties[0]);
    }

    public final Router getMainRouter() {
        Router router = this.mainRouter;
        // Throws Kotlin's UninitializedPropertyAccessException instead of returning null.
        if (router == null)
            Intrinsics.throwUninitializedPropertyAccessException("mainRouter");

        return router;
    }

    public final MiniPlayerBinding getMiniPlayerBinding() {
        // properties[1] is the reference matching the mini-player delegate.
        return (MiniPlayerBinding) this.miniBindingDelegate.getValue(this, properties[1]);
    }

    @Override
    public void updateRepeatMode(PlaybackController.RepeatMode mode) {
        AppCompatImageButton repeated = this.getMainBinding().repeatButton;
        // One shows the repeat-one icon and Off the plain icon in the inactive tint; any other
        // mode shows the plain icon in the active tint.
        repeated.setImageResource(mode == PlaybackController.RepeatMode.One ? DrawableIds.repeatOneIcon : DrawableIds.repeatIcon);
        repeated.setColorFilter(mode == PlaybackController.RepeatMode.Off ? this.inactiveTint : this.activeTint,
                PorterDuff.Mode.SRC_IN);
    }

    public final PlayerQueuePresenter getPlayerPresenter() {
        PlayerQueuePresenter playerPresenter = this.playerPresenter;
        if (playerPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerPresenter");
        }

        return playerPresenter;
    }

    @Override
    public void updateProgress(long progress) {

        MiniPlayerBinding miniPlayer = this.getMiniPlayerBinding();
        // A single value in seconds drives the mini progress bar, the seek bar and the position
        // text.
        miniPlayer.progressBar.setProgress((int) progress);
        this.getMainBinding().seekBar.setProgress((int) progress);
        this.showPosition(progress);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, so injected members are already set when the base
        // class's onCreate runs.
        this.getContentPresenter().inject(this);
        super.onCreate(savedInstanceState);
        ThemeUtils helper = ThemeUtils.INSTANCE;
        // requireContext is available because the fragment is attached by onCreate; these values
        // are read later by onViewCreated and the button updates.
        activeTint = helper.resolveColor(this.requireContext(), AttrIds.colorActive);
        this.inactiveTint = helper.resolveColor(this.requireContext(), AttrIds.colorInactive);
        this.seekBarPadding = this.requireContext().getResources().getDimensionPixelSize(DimensionIds.seekBarPadding);
    }

    @Override
    public void openTrackMenu(Track track) {
        // Shown in the child fragment manager under the tag song_menu.
        SongMenuFragment.Companion.show(track, MenuIds.trackMenu,
                this.getChildFragmentManager(), "song_menu");
    }

    public final void onSlide(float slideOffset) {
        collapsed = MathKt.roundToInt(slideOffset) == 1;
        // shrinks the content towards its normal size as the sheet opens
        float scale = (1.0F - slideOffset) / 1.333F + slideOffset;
        this.getMainBinding().getRoot().setScaleX(scale);
        this.getMainBinding().getRoot().setScaleY(scale);
        this.updateMiniPlayerAlpha(slideOffset);
    }

    @Override
    public void scrollToItem(int pos, boolean animate) {
        DiscreteScrollView recycler = this.getMainBinding().trackScroller;
        // Posting defers the scroll until the view's pending work is done, so it acts on items
        // already laid out, for example just after showTracks.
        recycler.post(() -> centerOnItem(recycler, pos, animate));
    }

    /**
     * Same presenter as getPlayerPresenter, with the same exception while it is unset.
     */
    public final PlayerQueuePresenter getPresenter() {
        return this.getPlayerPresenter();
    }


    @Override
    public void setShuffleEnabled(boolean isShuffled) {
        PlayerContentBinding main = this.getMainBinding();
        // Shuffle on takes the active tint, off the inactive one.
        main.shuffleButton.setColorFilter(isShuffled ? this.activeTint : this.inactiveTint,
                PorterDuff.Mode.SRC_IN);
    }

    public final void updateMiniPlayerAlpha(float offset) {
        // Offset 1 disables the button and gives alpha 0 and GONE; 0.3 gives alpha 0.7, visible
        // and enabled. The check is exact, so 0.999 still leaves the mini player visible.
        this.getMiniPlayerBinding().playButton.setEnabled(!(offset == 1.0F));
        this.getMiniPlayerBinding().getRoot().setAlpha(1 - offset);
        this.getMiniPlayerBinding().getRoot().setVisibility(offset == 1.0F ? View.GONE : View.VISIBLE);
    }

}
