package fm.libro.core.networking.responses

/**
 * The sort and filter choices the server offers for a list.
 */
data class ApiSortFilterContent(
        val sorts: List<ApiSortFilterOption>,
        val filters: List<ApiFilter>)
