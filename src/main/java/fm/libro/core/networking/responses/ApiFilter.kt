package fm.libro.core.networking.responses

/**
 * A filter group; key is the query parameter its chosen option values are sent under.
 */
data class ApiFilter(
        val key: String,
        val name: String,
        val type: FilterType,
        val options: List<ApiSortFilterOption>)
