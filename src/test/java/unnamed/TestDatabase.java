package unnamed;

import org.robolectric.RuntimeEnvironment;

/** The app's database opened as the graph opens it (DiFactories' DaoModule), in the test's own data directory. */
public final class TestDatabase {
  public static AppDatabase open() {
    return (AppDatabase) DiFactories.DaoModule_ProvideFactory.create(RuntimeEnvironment::getApplication).get();
  }
}
