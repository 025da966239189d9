/*
 * Wraps a flow of download lists so that each list is regrouped by ISBN and passed on as one map
 * per emission.
 */
package fm.libro.core.manager

import fm.libro.core.download.Download

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WatchIncompleteMapFlow(val source: Flow<List<Download>>) : Flow<Map<Long, List<Download>>> {
    override suspend fun collect(collector: FlowCollector<Map<Long, List<Download>>>) {
        return source.collect(WatchIncompleteMapCollector<List<Download>>(collector))
    }
}
