package fm.libro.core.manager

import fm.libro.core.download.Download

import kotlinx.coroutines.flow.FlowCollector

/**
 * Groups each emitted list of downloads by ISBN and passes the result on to [collector].
 */
class WatchIncompleteMapCollector<T>(val collector: FlowCollector<Map<Long, List<Download>>>) : FlowCollector<List<Download>> {
    /**
     * An empty list emits an empty map rather than being skipped, so collectors still see the
     * cleared state.
     */
    override suspend fun emit(value: List<Download>) {
        collector.emit(value.groupBy(Download::isbn))
    }
}
