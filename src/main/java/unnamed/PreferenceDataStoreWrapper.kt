/*
 * Forwards both DataStore members to the wrapped delegate: updateData passes the transform through
 * unchanged, and data returns the delegate's own flow.
 */
package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

class PreferenceDataStoreWrapper(private val delegate: DataStore<Preferences>) : DataStore<Preferences> {
    override suspend fun updateData(transform: suspend (t: Preferences) -> Preferences): Preferences =
        delegate.updateData { t: Preferences -> transform(t) }

    override val data: Flow<Preferences>
        get() = delegate.data
}
