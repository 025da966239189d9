/*
 * Emits the ids of a fixed download snapshot at a steady interval, after registering a receiver,
 * until the collecting coroutine is cancelled.
 */
package fm.libro.core.manager

import fm.libro.core.download.Download
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

internal suspend fun LibroDownloadManagerImpl.watchDownloadProgressLatest(
    collector: FlowCollector<List<Long>>,
    list: List<Download>,
    updateDelay: Long
) {
    // While some downloads are unfinished, emit their ids every updateDelay ms
    val flow = flow {
        // The downloaded flags come from the passed snapshot and are never re-read, so the check
        // happens once.
        if (list.all { it.downloaded }) {
            return@flow
        }

        registerReceiver()
        while (true) {
            // A zero or negative delay ends the flow before any emission.
            if (updateDelay <= 0) break
            emit(list.map { it.id })
            delay(updateDelay)
        }
    }
    // The caller stays suspended here for as long as the loop runs.
    collector.emitAll(flow)
}
