// Stand-in for the API server's download endpoints (the real server can't be had here): each book's
// manifest and zipped parts are made, on every request, from the track files in the data folder.
package fm.libro.stubs

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.zip.CRC32
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * The download endpoints. A book is the folder `downloads/<isbn>/` of the data folder; its files,
 * in name order, are its tracks.
 * - `GET /downloads/<isbn>/manifest?version=<app version>`: the manifest JSON (404 without the folder).
 * - `GET /downloads/<isbn>/parts/<index>.zip`: that part, a zip of its track files.
 * Tracks go in order into parts of at most [PART_BYTES] (at least one track each); the version is a
 * checksum of the track names and contents, so it changes when the book's files do.
 */
object DownloadStub {
    const val PART_BYTES = 8 * 1024
    private const val BYTES_PER_SECOND = 16_000

    fun register(server: HttpServer, dataDir: File) {
        server.createContext("/downloads/") { exchange ->
            try {
                handle(exchange, dataDir)
            } finally {
                exchange.close()
            }
        }
    }

    private fun handle(exchange: HttpExchange, dataDir: File) {
        val path = exchange.requestURI.path.removePrefix("/downloads/").split("/")
        val isbn = path[0].toLongOrNull()
        val tracks = File(dataDir, "downloads/${path[0]}").listFiles()?.sortedBy { it.name }
        if (isbn == null || tracks == null) return exchange.sendResponseHeaders(404, -1)

        val parts = pack(tracks)
        when {
            path.getOrNull(1) == "manifest" -> {
                val base = "http://${exchange.requestHeaders.getFirst("Host")}/downloads/$isbn/parts/"
                exchange.send("application/json", Gson().toJson(manifest(isbn, tracks, parts, base)).toByteArray())
            }
            path.getOrNull(1) == "parts" -> {
                val part = path.getOrNull(2)?.removeSuffix(".zip")?.toIntOrNull()?.let { parts.getOrNull(it) }
                if (part == null) exchange.sendResponseHeaders(404, -1) else exchange.send("application/zip", zip(part))
            }
            else -> exchange.sendResponseHeaders(404, -1)
        }
    }

    private fun manifest(isbn: Long, tracks: List<File>, parts: List<List<File>>, base: String) = mapOf(
        "isbn" to isbn,
        "parts" to parts.indices.map { mapOf("url" to "$base$it.zip") },
        "tracks" to tracks.mapIndexed { index, track ->
            mapOf(
                "trackNumberOneIndexed" to index + 1,
                "lengthSeconds" to track.length() / BYTES_PER_SECOND,
                "chapterTitle" to track.nameWithoutExtension,
                "createdAt" to date(track.lastModified()),
                "updatedAt" to date(track.lastModified()),
            )
        },
        "expiresAt" to date(System.currentTimeMillis() + 60 * 60 * 1000),
        "version" to version(tracks),
        "sizeBytes" to parts.sumOf { zip(it).size.toLong() },
    )

    private fun pack(tracks: List<File>): List<List<File>> {
        val parts = mutableListOf<MutableList<File>>()
        for (track in tracks) {
            val last = parts.lastOrNull()
            if (last != null && last.sumOf { it.length() } + track.length() <= PART_BYTES) last.add(track)
            else parts.add(mutableListOf(track))
        }
        return parts
    }

    /** Entries carry the files' own times, so the same files always give the same bytes. */
    private fun zip(files: List<File>): ByteArray {
        val bytes = ByteArrayOutputStream()
        ZipOutputStream(bytes).use { zip ->
            for (file in files) {
                zip.putNextEntry(ZipEntry(file.name).apply { time = file.lastModified() })
                zip.write(file.readBytes())
                zip.closeEntry()
            }
        }
        return bytes.toByteArray()
    }

    private fun version(tracks: List<File>): Int {
        val crc = CRC32()
        tracks.forEach { crc.update(it.name.toByteArray()); crc.update(it.readBytes()) }
        return (crc.value and 0x7fffffff).toInt()
    }

    private fun date(millis: Long): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(Date(millis))
}
