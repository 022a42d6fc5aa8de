/*
 * Builds a preferences DataStore. It hands the serializer, corruption handler and migrations to
 * DataStoreFactory, substitutes a PreferencesFileProvider for the raw file function, and wraps the
 * created store in PreferenceDataStoreWrapper before returning it.
 */
package unnamed;

import androidx.datastore.core.CorruptionHandler;
import androidx.datastore.core.DataMigration;
import androidx.datastore.core.DataStore;
import androidx.datastore.core.DataStoreFactory;
import androidx.datastore.core.Serializer;
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler;
import androidx.datastore.preferences.core.Preferences;
import java.io.File;
import java.util.List;
import kotlin.jvm.functions.Function0;

public final class PreferencesStoreFactory {
  public static final PreferencesStoreFactory INSTANCE=new PreferencesStoreFactory();

  public final DataStore<Preferences> createPreferencesStore(Serializer<Preferences> serializer,
                                                             List<? extends DataMigration<Preferences>> migrations,
                                                             CorruptionHandler corruptionHandler,
                                                             Function0<? extends File> produceFile){
      // The corruption handler is cast to ReplaceFileCorruptionHandler, so any other
      // CorruptionHandler implementation throws ClassCastException here, while null passes the
      // cast. Wrapping produceFile makes the extension check run when DataStore asks for its file.
      DataStore<Preferences> dataStore
              = DataStoreFactory.INSTANCE.create(
              serializer,
              (ReplaceFileCorruptionHandler<Preferences>) corruptionHandler,
              migrations,
              new PreferencesFileProvider(produceFile)
              );

      // Callers receive the wrapper, not the store created by DataStoreFactory.
      return new PreferenceDataStoreWrapper(dataStore);
  }
}
