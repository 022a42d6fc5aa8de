/*
 * Runs the search screen. The trimmed text of the search field streams to SearchPresenter as the
 * query, four filter chips set the presenter's filter, and clicks on result items go to the
 * presenter or open a song menu. The presenter and router are injected in onCreate from a lazily
 * built SearchComponent. The adapter and the text subscription exist only between onViewCreated
 * and onDestroyView. The presenter drives the view through showResults, setLoading,
 * updateFilterChips and the album and artist navigation methods.
 */
package unnamed;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.oblevik.app.album.AlbumFragment;
import com.oblevik.app.utils.FragmentViewBindingDelegate;
import com.oblevik.app.utils.FragmentViewBindingDelegateKt;

import java.util.List;
import java.util.Set;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import com.jakewharton.rxbinding3.widget.RxTextView;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

public final class SearchFragment extends BaseFragment implements SearchView, BottomNavFragment {

  /**
   * Holds the one property reference that getBinding passes to the binding delegate as the key of
   * the binding value.
   */
  public static final KProperty<Object>[] bindingProperties = new KProperty[]{
    Reflection.property1(
      new PropertyReference1Impl(SearchFragment.class, "binding", "getBinding()Lcom/oblevik/app/databinding/FragmentSearchBinding;", 0))
  };

  public static final Factory companion = new Factory(null);

  public Router router;
  public SearchPresenter searchPresenter;

  /**
   * Builds a FragmentSearchBinding from the fragment's view through BindingInflater whenever
   * getBinding asks for it.
   */
  public final FragmentViewBindingDelegate binding = FragmentViewBindingDelegateKt.viewBindingDelegate(
    this,
    BindingInflater.INSTANCE
  );
  /**
   * Lazy holder for the SearchComponent, created through SearchComponentProvider on the first
   * getViewModel call.
   */
  public final Lazy<SearchComponent> viewModel;
  public MediaListAdapter searchAdapter;
  /**
   * Subscription to the search field's text. It is set in onViewCreated, then disposed and cleared
   * in onDestroyView.
   */
  public Disposable searchDisposable;

  public SearchFragment() {
    super(LayoutIds.fragmentSearch);
    viewModel=new LazyImpl<>(new FragmentProvider(this), new FactoryProvider((Function0)SearchComponentProvider.INSTANCE));
  }
  public static final class Factory {
    public Factory(DefaultConstructorMarker marker) {
      this();
    }

    public Factory() {
    }

  
    public final SearchFragment createFragment() {
      return new SearchFragment();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Injection runs before super.onCreate so that router and searchPresenter are assigned before
    // later lifecycle steps read them. Their getters throw while the fields are unset.
    getViewModel().inject(this);
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    EdgeToEdgeHelper.applyInsets(view, true, false, false, false);
    setupListeners();
    // There are four item callbacks: song, album and artist clicks call the presenter, and the
    // menu callback calls showMenu on this fragment.
    searchAdapter = new MediaListAdapter(
      new SongClickAdapter(getSearchPresenter()),
      new ShowMenuAdapter(this),
      new AlbumClickAdapter(getSearchPresenter()),
      new ArtistClickAdapter(getSearchPresenter())
    );
    RecyclerView recyclerView = getBinding().resultsList;
    recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
    recyclerView.setAdapter(searchAdapter);
    recyclerView.setEdgeEffectFactory(new EdgeEffectFactory(recyclerView, 0, 2, null));
    // textChanges emits the current text on subscribe and then every edit, so the presenter
    // receives the initial query right away.
    Observable textChanges = RxTextView.textChanges(getBinding().searchInput);
    Function1 trimFunction = TrimFunction.INSTANCE;
    // Each emission is trimmed: "  jazz " reaches the presenter as "jazz", and input of only
    // spaces arrives as an empty string.
    Observable<String> trimmed = textChanges.map((value) -> applyMapper(trimFunction, value));
    final class QueryListener extends Lambda implements Function1 {
      public QueryListener() {
        super(1);
      }

      public final void onQuery(String query) {
        getSearchPresenter().setQuery(query);
      }

      @Override
      public Object invoke(Object value) {
        this.onQuery((String) value);
        return Unit.INSTANCE;
      }
    }
    Function1 queryListener = new QueryListener();
    // The subscription is kept so that onDestroyView can stop sending queries once the view is
    // gone.
    searchDisposable = trimmed
      .subscribe((value) -> applyConsumer(queryListener, value));
  }

  @Override
  public void onResume() {
    super.onResume();
    // The keyboard shows on every resume and hides on every pause, so it follows whether the
    // screen is in front.
    ViewUtils.showKeyboard(getBinding().searchInput);
  }

  @Override
  public void onPause() {
    super.onPause();
    ViewUtils.hideKeyboard(getBinding().searchInput);
  }

  @Override
  public void onDestroyView() {
    // Disposing before super.onDestroyView stops text events from reaching the presenter after the
    // view is torn down. Clearing the field lets a later onViewCreated start a new subscription.
    Disposable disposable = searchDisposable;
    if (disposable != null) {
      disposable.dispose();
    }
    searchDisposable = null;
    super.onDestroyView();
  }

  @Override
  public void showResults(List<? extends Object> items) {
    // searchAdapter stays null until onViewCreated assigns it.
    ListAdapter adapter = searchAdapter;
    adapter.submitList(items);
  }

  @Override
  public void onAlbumSelected(Album album) {
    Router.DefaultImpls.navigateTo$default(getRouter(), AlbumFragment.Companion.newInstance(album), null, 2, null);
  }

  @Override
  public void onArtistSelected(Artist artist) {
    Router.DefaultImpls.navigateTo$default(getRouter(), ArtistFragment.Companion.newInstance(artist), null, 2, null);
  }

  @Override
  public void setLoading(boolean isLoading) {
    FragmentSearchBinding bindingRef = this.getBinding();
    // While loading, emptyState shows and resultsList hides; otherwise the reverse holds, so
    // exactly one of the two is visible.
    bindingRef.emptyState.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    bindingRef.resultsList.setVisibility(isLoading ? View.GONE : View.VISIBLE);
  }

  @Override
  public void updateFilterChips(Set<? extends SearchPresenter.Filter> filters) {
    FragmentSearchBinding bindingRef = this.getBinding();
    Set setRef = filters;
      // Each chip is checked exactly when its filter is in the set. An empty set unchecks all
      // four, and several chips can be checked at once.
      bindingRef.filterAllChip.setChecked(setRef.contains(SearchPresenter.Filter.All));
    bindingRef.filterTracksChip.setChecked(setRef.contains(SearchPresenter.Filter.Tracks));
    bindingRef.filterAlbumsChip.setChecked(setRef.contains(SearchPresenter.Filter.Albums));
    bindingRef.filterArtistsChip.setChecked(setRef.contains(SearchPresenter.Filter.Artists));
  }

  public final FragmentSearchBinding getBinding() {
    return (FragmentSearchBinding) binding.getValue(this, bindingProperties[0]);
  }

  public final SearchComponent getViewModel() {
    return (SearchComponent) viewModel.getValue();
  }

  public final void setupListeners() {
    FragmentSearchBinding bindingRef = this.getBinding();
    // The watcher reports whether the trimmed text is empty, and ClearButtonToggle hides the clear
    // button when it is.
    EmptyTextWatcher textWatcher = new EmptyTextWatcher(new ClearButtonToggle(bindingRef));
    bindingRef.searchInput.addTextChangedListener(textWatcher);
    // Setting null text empties the field. That fires the watcher, which hides the button, and the
    // text stream, which sends an empty query.
    bindingRef.clearButton.setOnClickListener((view) -> {
      clearSearchText(bindingRef, view);
    });
    // Chip clicks only pass the chosen filter to the presenter; the checked states are set in
    // updateFilterChips.
    bindingRef.filterAllChip.setOnClickListener((view) -> {
      filterAll(SearchFragment.this, view);
    });
    bindingRef.filterTracksChip.setOnClickListener((view) -> {
      filterTracks(SearchFragment.this, view);
    });
    bindingRef.filterAlbumsChip.setOnClickListener((view) -> {
      filterAlbums(SearchFragment.this, view);
    });
    bindingRef.filterArtistsChip.setOnClickListener((view) -> {
      filterArtists(SearchFragment.this, view);
    });
  }

  public final SearchPresenter getPresenter() {
    return getSearchPresenter();
  }

  private final void showMenu(Track song) {
    // Opens the song menu in the parent fragment manager under the tag "song_menu", with
    // SourceIds.searchMenu as its source.
    SongMenuFragment.Companion.show(song, SourceIds.searchMenu, this.getParentFragmentManager(), "song_menu");
  }


  public final SearchPresenter getSearchPresenter() {
    // Throws UninitializedPropertyAccessException naming the field if injection has not yet set
    // it.
    SearchPresenter searchPresenter = this.searchPresenter;
    if (searchPresenter!=null){
    }else{

      Intrinsics.throwUninitializedPropertyAccessException("searchPresenter");
    }
    return searchPresenter;
  }

  public final Router getRouter() {
    // Applies the same unset-field guard as getSearchPresenter, for router.
    Router router = this.router;
    if (router!=null){
    }else{

      Intrinsics.throwUninitializedPropertyAccessException("router");
    }
    return router;
  }

  /**
   * Static bridge that lets ShowMenuAdapter reach the private showMenu.
   */
  public static final void access$showMenu(SearchFragment $this, Track song) {
    $this.showMenu(song);
  }

  public static final void clearSearchText(FragmentSearchBinding $this_with, View it) {
    $this_with.searchInput.setText((CharSequence) null);
  }

  public static final void filterAll(SearchFragment this$0, View v) {
    this$0.getSearchPresenter().setFilter(SearchPresenter.Filter.All);
  }

  public static final void filterTracks(SearchFragment this$0, View v) {
    this$0.getSearchPresenter().setFilter(SearchPresenter.Filter.Tracks);
  }

  public static final void filterAlbums(SearchFragment this$0, View v) {
    this$0.getSearchPresenter().setFilter(SearchPresenter.Filter.Albums);
  }

  public static final void filterArtists(SearchFragment this$0, View v) {
    this$0.getSearchPresenter().setFilter(SearchPresenter.Filter.Artists);
  }

  /**
   * Adapts a Function1 for Rx map; the cast requires the function to return a String.
   */
  public static final String applyMapper(Function1 mapper, Object value) {
    return (String) mapper.invoke(value);
  }

  /**
   * Adapts a Function1 for Rx subscribe; the function's return value is dropped.
   */
  public static final void applyConsumer(Function1 consumer, Object value) {
    consumer.invoke(value);
  }

  /**
   * Reduces each text change to a single flag, whether the trimmed text is empty. Only
   * afterTextChanged acts; the other two callbacks do nothing.
   */
  public static final class EmptyTextWatcher implements TextWatcher {
    public final Function1<Boolean, Unit> onEmptyChanged;

    public EmptyTextWatcher(Function1<? super Boolean, Unit> onEmptyChanged) {
      this.onEmptyChanged = (Function1<Boolean, Unit>) onEmptyChanged;
    }

    @Override
    public void afterTextChanged(Editable s) {
      // "  " trims to length 0 and sends true; "a " trims to "a" and sends false.
      onEmptyChanged.invoke((Boolean) (StringsKt.trim((CharSequence) s.toString()).toString().length() == 0));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
  }
}
