/*
 * Checks that four flows each turn every list of downloads from one shared source into a map keyed
 * by ISBN, keeping each ISBN's parts in source order, so all four must yield the same two maps.
 */
package fm.libro.core.manager

import fm.libro.core.download.Download
import fm.libro.core.download.DownloadError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class RegroupingFlowsTest {
    private fun part(isbn: Long, id: Long) = Download(isbn, id, 0, false, false, false, DownloadError.UNKNOWN)

    @Test
    fun eachFlowRegroupsEveryEmissionByIsbn() {
        val a1 = part(1, 10)
        val b = part(2, 20)
        val a2 = part(1, 11)
        // The empty second list checks that an empty emission becomes an empty map and is not
        // dropped.
        val source = flowOf(listOf(a1, b, a2), emptyList())
        val expected = listOf(mapOf(1L to listOf(a1, a2), 2L to listOf(b)), emptyMap())

        val flows: List<Flow<Map<Long, List<Download>>>> = listOf(
            DownloadsByIsbnFlow(source), ErrorsByIsbnFlow(source), WatchIncompleteMapFlow(source), WatchUnzippedMapFlow(source)
        )
        for (flow in flows) {
            val emitted = runBlocking { flow.toList() }
            assertEquals(expected, emitted)
            // Map equality ignores order, so this checks that keys follow first appearance, with
            // ISBN 1 before 2.
            assertEquals(listOf(1L, 2L), emitted.first().keys.toList())
        }
    }
}
