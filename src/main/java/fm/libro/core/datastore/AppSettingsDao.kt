package fm.libro.core.datastore

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Reads the app's settings from its shared preferences; a setting never stored has its default.
 */
class AppSettingsDao @Inject constructor(
    @ApplicationContext context: Context
) {
    private val preferences = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE)

    @Suppress("UNCHECKED_CAST")
    suspend fun <T> getSetting(setting: SupportedSettings<T>): T =
        preferences.all[setting.key] as T? ?: setting.defaultValue
}
