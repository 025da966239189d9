/*
 * Adapts a collector of per-ISBN download maps to accept plain download lists, regrouping every
 * emitted list by ISBN.
 */
package fm.libro.core.manager

import fm.libro.core.download.Download
import kotlinx.coroutines.flow.FlowCollector

internal class ErrorsByIsbnCollector<T>(
    private val collector: FlowCollector<Map<Long, List<Download>>>
) : FlowCollector<T> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        val downloads = value as List<Download>
        // An empty list emits an empty map; groupBy keeps each group in list order.
        collector.emit(downloads.groupBy(Download::isbn))
    }
}
