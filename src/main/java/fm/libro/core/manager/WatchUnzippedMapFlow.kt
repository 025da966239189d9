/*
 * Internal twin of the incomplete-download wrapper: it regroups each list from source by ISBN and
 * forwards one map per emission.
 */
package fm.libro.core.manager

import fm.libro.core.download.Download

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class WatchUnzippedMapFlow(val source: Flow<List<Download>>) : Flow<Map<Long, List<Download>>> {
    override suspend fun collect(collector: FlowCollector<Map<Long, List<Download>>>) {
        return source.collect(WatchUnzippedMapCollector<List<Download>>(collector))
    }
}
