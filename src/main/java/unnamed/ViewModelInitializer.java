package unnamed;

/**
 * Gets the SearchViewModel from the app component's view-model component when the lazy value is
 * first read.
 */
public final class ViewModelInitializer extends Lambda<SearchViewModel> implements Function0<SearchViewModel> {
  public static final ViewModelInitializer INSTANCE = new ViewModelInitializer();

  public ViewModelInitializer() {
    super(0);
  }

  @Override
  public final SearchViewModel invoke() {
    return AppComponent.get().viewModelComponent().searchViewModel();
  }
}
