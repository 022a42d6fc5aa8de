/*
 * Shows the play queue as a reorderable, swipeable list and forwards user actions to a presenter.
 * onCreate hands the fragment to a lazily created QueueComponent for injection before the base
 * class runs, and the presenter and router getters throw while those fields are still null.
 * onViewCreated then applies insets, wires the toolbar back button and builds the RecyclerView
 * with its adapter, drag helper and fast scroller. The presenter pushes data back through
 * showQueue and scrollTo, which rely on setupRecyclerView having already created the adapter and
 * the list.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.oblevik.app.utils.FragmentViewBindingDelegate;
import com.oblevik.app.utils.FragmentViewBindingDelegateKt;

import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class QueueFragment extends BaseFragment implements QueueView {

    /**
     * Property handle that the binding delegate receives in getBinding; index 0 is its only entry.
     */
    public static final KProperty<Object>[] bindingProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(QueueFragment.class, "binding",
            "getBinding()Lcom/oblevik/app/databinding/FragmentQueueBinding;", 0))};

    /**
     * Turns the fragment's view into a FragmentQueueBinding through BindingInflater; getBinding
     * reads the binding through this delegate.
     */
    public final FragmentViewBindingDelegate bindingDelegate = FragmentViewBindingDelegateKt.viewBindingDelegate(this, BindingInflater.INSTANCE);

    public final Lazy viewModel$delegate;

    /**
     * Assigned in setupRecyclerView; the drag listener reads it through getTouchHelper when a drag
     * starts.
     */
    public ItemTouchHelper touchHelper;

    public QueuePresenter queuePresenter;

    public Router router;

    /**
     * Null until setupRecyclerView runs, so showQueue throws an uninitialized-property exception
     * if it is called earlier.
     */
    public ItemListAdapter queueAdapter;

    public QueueFragment() {
        super(LayoutIds.fragmentQueue);
        QueueComponentProvider factory = QueueComponentProvider.INSTANCE;
        // The view model is created on first access by QueueComponentProvider and scoped to this
        // fragment.
        viewModel$delegate = new LazyImpl<>(new FragmentProvider(this), new FactoryProvider(factory));
    }

    /**
     * Static accessor used by the anonymous drag listener; it can return null, which that caller
     * checks.
     */
    public static final ItemTouchHelper getTouchHelper(QueueFragment fragment) {
        return fragment.touchHelper;
    }

    // Smooth scrolls when the target is within ten items of the visible range,
    // otherwise jumps there first and smooth scrolls on the next frame.
    public static final void scrollToPosition(QueueFragment fragment, int position) {
        // Does nothing once the view is gone, since this runs from a posted runnable that may fire
        // after the view is destroyed.
        if (fragment.getView() != null) {
            // The cast holds because setupRecyclerView installs a LinearLayoutManager.
            LinearLayoutManager layoutManager = (LinearLayoutManager) fragment.getBinding().recyclerView.getLayoutManager();
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            // Both ends of the visible range must be within ten: with items 20 to 30 visible,
            // target 28 gives distances 8 and 2 and smooth scrolls, while target 35 gives 15 and 5
            // and jumps first; a visible range wider than 20 items always takes the jump path.
            if (Math.abs(firstVisibleItemPosition - position) <= 10 && Math.abs(lastVisibleItemPosition - position) <= 10) {
                RecyclerView.SmoothScroller scroller = fragment.createScroller();
                scroller.setTargetPosition(position);
                layoutManager.startSmoothScroll(scroller);
            } else {
                layoutManager.scrollToPosition(position);
                // Posting lets the jump lay out first, so the smooth scroll on the next frame
                // starts from items near the target.
                fragment.getBinding().recyclerView.post(() -> scrollToPositionDeferred(fragment, position, layoutManager));
            }
        }
    }

    /**
     * Second half of a long scroll: smooth scrolls from the position the jump reached, reusing the
     * layout manager captured before the post.
     */
    public static final void scrollToPositionDeferred(QueueFragment fragment, int position, LinearLayoutManager layoutManager) {
        RecyclerView.SmoothScroller scroller = fragment.createScroller();
        scroller.setTargetPosition(position);
        layoutManager.startSmoothScroll(scroller);
    }

    /**
     * Builds a fresh scroller per call that aligns the target with the top of the list;
     * requireContext throws if the fragment is detached.
     */
    public final LinearSmoothScroller createScroller() {
        Context context = this.requireContext();
        return new PositionScroller(context);
    }

    private final void setupRecyclerView() {
        // Drag callbacks: reorders go straight to the presenter, and onStartDrag hands the view
        // holder to the touch helper created further down.
        ItemListAdapter.ItemDragListener touchListener = new ItemListAdapter.ItemDragListener() {
            @Override
            public void onMove(int from, int to) {
                QueueFragment.this.getQueuePresenter().onMove(from, to);
            }

            @Override
            public void onStartDrag(RecyclerView.ViewHolder holder) {
                ItemTouchHelper helper = QueueFragment.getTouchHelper(QueueFragment.this);
                if (helper == null) {
                    // Throws when the touch helper has not been assigned yet.
                    Intrinsics.throwUninitializedPropertyAccessException("touchHelper");
                }

                helper.startDrag(holder);
            }
        };
        QueuePresenter presenter = this.getQueuePresenter();
        ItemClickHandler clickHandler = new ItemClickHandler(presenter);
        // Item clicks reach the presenter's onItemClicked through ItemClickHandler.
        this.queueAdapter = new ItemListAdapter(clickHandler, touchListener);
        Context context = this.requireContext();
        ItemListAdapter adapter = this.queueAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("queueAdapter");
        }

        QueuePresenter swipePresenter = this.getQueuePresenter();
        ItemSwipeHandler swipeHandler = new ItemSwipeHandler(swipePresenter);
        // The callback receives both the adapter and the swipe handler, so a swipe ends in the
        // presenter's onItemSwiped with the item position.
        ItemTouchCallback callback = new ItemTouchCallback(context, adapter, swipeHandler);
        this.touchHelper = new ItemTouchHelper(callback);
        RecyclerView recyclerView = this.getBinding().recyclerView;
        ItemListAdapter recyclerAdapter = this.queueAdapter;
        if (recyclerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("queueAdapter");
        }

        recyclerView.setAdapter(recyclerAdapter);
        Context recyclerContext = recyclerView.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerContext));
        recyclerView.setEdgeEffectFactory(new EdgeEffectFactory(recyclerView, 0, 2, null));
        // Tells RecyclerView that adapter changes do not change the list's own size, so it need
        // not request a layout of itself for them.
        recyclerView.setHasFixedSize(true);
        FastScroller.Companion.attach(recyclerView);
        ItemTouchHelper helper = this.touchHelper;
        if (helper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("touchHelper");
        }

        // Attached last, once the adapter and layout manager are in place.
        helper.attachToRecyclerView(recyclerView);
    }

    /**
     * Toolbar navigation click handler: asks the router to go back.
     */
    public static final void navigateBackOnClick(QueueFragment fragment, View it) {
        fragment.getRouter().goBack();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EdgeToEdgeHelper helper = EdgeToEdgeHelper.INSTANCE;
        // The root view gets only the first flag set and the list only the second; what each flag
        // selects is defined by EdgeToEdgeHelper.
        helper.applyInsets(view, true, false, false, false);
        helper.applyInsets(this.getBinding().recyclerView, false, true, false, false);
        this.setupNavigation();
        // Must finish before showQueue or scrollTo are used, since both read the adapter and list
        // this creates.
        this.setupRecyclerView();
    }

    @Override
    public void showQueue(List<SongPositionHolder> queue) {
        // Replaces the adapter's items with the presenter's list; throws if the adapter has not
        // been built yet.
        ItemListAdapter adapter = this.queueAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("queueAdapter");
        }

        adapter.setItems(queue);
    }

    public final FragmentQueueBinding getBinding() {
        // Resolves the binding through the delegate using the single property handle.
        return (FragmentQueueBinding) this.bindingDelegate.getValue(this, bindingProperties[0]);
    }

    public final QueueComponent getViewModel() {
        // The first call creates the component through QueueComponentProvider; later calls return
        // that same instance.
        return (QueueComponent) this.viewModel$delegate.getValue();
    }

    public final QueuePresenter getQueuePresenter() {
        QueuePresenter presenter = this.queuePresenter;
        if (presenter != null) {
            return presenter;
        }
        // Throws when injection has not set the field, so the trailing return null is never
        // reached.
        Intrinsics.throwUninitializedPropertyAccessException("queuePresenter");
        return null;
    }

    public final Router getRouter() {
        Router currentRouter = this.router;
        if (currentRouter != null) {
            return currentRouter;
        }
        // Same pattern as getQueuePresenter: throws while the router field is null.
        Intrinsics.throwUninitializedPropertyAccessException("router");
        return null;
    }

    public final QueuePresenter getPresenter() {
        return this.getQueuePresenter();
    }

    public final void setupNavigation() {
        QueueFragment fragment = this;
        this.getBinding().toolbar.setOnNavigationClickListener(view -> navigateBackOnClick(fragment, view));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so injected fields are already set for any work
        // the base class does in onCreate.
        this.getViewModel().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void scrollTo(int position) {
        QueueFragment fragment = this;
        // Posted so the scroll runs after pending layout, such as items just handed over by
        // showQueue.
        this.getBinding().recyclerView.post(() -> scrollToPosition(fragment, position));
    }

    /**
     * Smooth scroller that stops with the target item aligned to the top of the list.
     */
    public static final class PositionScroller extends LinearSmoothScroller {

        public PositionScroller(Context context) {
            super(context);
        }

        @Override
        public int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }
    }

    /**
     * Function1 wrapper that forwards each clicked item to the presenter it was built with.
     */
    public static final class ItemClickHandler extends FunctionReferenceImpl implements Function1 {
        public ItemClickHandler(Object receiver) {
            super(1, receiver, QueuePresenter.class, "onItemClicked", "onItemClicked(Lcom/oblevik/app/queue/SongPositionHolder;)V", 0);
        }

        @Override
        public Object invoke(Object p1) {
            handleItemClick((SongPositionHolder) p1);
            return Unit.INSTANCE;
        }

        public final void handleItemClick(SongPositionHolder holder) {
            ((QueuePresenter) this.receiver).onItemClicked(holder);
        }
    }

    /**
     * Function1 wrapper that turns a boxed position into a call to the presenter's onItemSwiped.
     */
    public static final class ItemSwipeHandler extends FunctionReferenceImpl implements Function1 {
        public ItemSwipeHandler(Object receiver) {
            super(1, receiver, QueuePresenter.class, "onItemSwiped", "onItemSwiped(I)V", 0);
        }

        @Override
        public Object invoke(Object p1) {
            // The position arrives boxed; a non-Number argument throws ClassCastException here.
            handleItemSwipe(((Number) p1).intValue());
            return Unit.INSTANCE;
        }

        public final void handleItemSwipe(int position) {
            ((QueuePresenter) this.receiver).onItemSwiped(position);
        }
    }

    /**
     * Singleton function that turns the fragment's root view into its binding with
     * FragmentQueueBinding.bind.
     */
    public static final class BindingInflater extends FunctionReferenceImpl implements Function1 {
        public static final BindingInflater INSTANCE = new BindingInflater();

        public BindingInflater() {
            super(1, FragmentQueueBinding.class, "bind", "bind(Landroid/view/View;)Lcom/oblevik/app/databinding/FragmentQueueBinding;",
                    0);
        }

        @Override
        public final FragmentQueueBinding invoke(Object p1) {
            return FragmentQueueBinding.bind((View) p1);
        }
    }

    /**
     * Builds a new QueueComponent from the application component's factory on every invoke; the
     * Lazy created in the constructor calls it once.
     */
    public static final class QueueComponentProvider extends Lambda<QueueComponent> implements Function0<QueueComponent> {
        public static final QueueComponentProvider INSTANCE = new QueueComponentProvider();

        public QueueComponentProvider() {
            super(0);
        }

        @Override
        public final QueueComponent invoke() {
            return AppComponent.getInstance().queueComponentFactory().create();
        }
    }
}
