package unnamed;

import java.io.File;
import java.util.List;

public final class PreferencesStoreFactory {
  public static final PreferencesStoreFactory INSTANCE=new PreferencesStoreFactory();

  public final DataStore<Preferences> createPreferencesStore(Serializer<Preferences> serializer,
                                                             List<? extends DataMigration<Preferences>> migrations,
                                                             CorruptionHandler corruptionHandler,
                                                             Function0<? extends File> produceFile){
      // produceFile is wrapped so the extension check runs whenever the file is requested, not
      // when the store is created.
      DataStore<Preferences> dataStore
              = DataStoreFactory.INSTANCE.create(PreferencesFileType.PREFERENCES,
              serializer,
              migrations,
              corruptionHandler,
              new PreferencesFileProvider(produceFile)
              );

      // Callers receive the wrapper, never the DataStore built above.
      return new PreferenceDataStoreWrapper(dataStore);
  }
}
