package fm.libro.core.networking.responses

/**
 * A choice shown as name and sent as value.
 */
data class ApiSortFilterOption(
        val name: String,
        val value: String)
