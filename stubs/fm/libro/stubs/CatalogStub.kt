package fm.libro.stubs

import com.sun.net.httpserver.HttpServer
import java.io.File

/** The catalog endpoints: collections, playlists, wishlist and search. */
object CatalogStub {
    fun register(server: HttpServer, dataDir: File) {
    }
}
