// Stand-in for the app's API server, which can't be had here: the JDK's HTTP server on localhost,
// answering from the files in the data folder it is given (see README.md). Tests start it and
// point the app's API base URL at `url`.
package fm.libro.stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

class ApiStubServer(val dataDir: File) {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    val url: String
        get() = "http://localhost:${server.address.port}/"

    init {
        DownloadStub.register(server, dataDir)
        CatalogStub.register(server, dataDir)
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)
}

/** Answers 200 with the body, as the given content type. */
internal fun HttpExchange.send(type: String, body: ByteArray) {
    responseHeaders.add("Content-Type", type)
    sendResponseHeaders(200, body.size.toLong())
    responseBody.write(body)
}
