package fm.libro.core.manager

import fm.libro.core.download.Download

import kotlinx.coroutines.flow.FlowCollector

/**
 * Groups each emitted list of downloads by ISBN and passes the result on to [collector].
 */
internal class WatchUnzippedMapCollector<T>(val collector: FlowCollector<Map<Long, List<Download>>>) : FlowCollector<List<Download>> {
    /**
     * groupBy keeps the source order of downloads within each ISBN and of the keys themselves.
     */
    override suspend fun emit(value: List<Download>) {
        collector.emit(value.groupBy(Download::isbn))
    }
}
