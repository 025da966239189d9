package fm.libro.stubs

import com.sun.net.httpserver.HttpServer
import java.io.File

/** The download endpoints: a book's manifest and its zipped parts. */
object DownloadStub {
    fun register(server: HttpServer, dataDir: File) {
    }
}
