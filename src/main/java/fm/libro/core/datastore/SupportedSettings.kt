package fm.libro.core.datastore

/**
 * The app's settings, each with its stored key and the value it has until the user changes it.
 */
sealed class SupportedSettings<T>(val key: String, val defaultValue: T) {
    data object UseCellular : SupportedSettings<Boolean>("use_cellular", true)
    data object UseExternalStorage : SupportedSettings<Boolean>("use_external_storage", false)
}
