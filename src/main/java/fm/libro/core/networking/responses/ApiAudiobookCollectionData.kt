package fm.libro.core.networking.responses

/**
 * Gson maps the JSON "audiobookCollection" field onto this wrapper.
 */
data class ApiAudiobookCollectionData(
        val audiobookCollection: ApiAudiobookCollection)
