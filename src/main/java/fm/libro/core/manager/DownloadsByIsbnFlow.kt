/*
 * Wraps a flow of download lists as a flow of ISBN-keyed maps; grouping happens per emission, only
 * when collected.
 */
package fm.libro.core.manager

import fm.libro.core.download.Download
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DownloadsByIsbnFlow(private val source: Flow<List<Download>>) :
    Flow<Map<Long, List<Download>>> {
    override suspend fun collect(collector: FlowCollector<Map<Long, List<Download>>>) {
        source.collect(DownloadsByIsbnCollector(collector))
    }
}
