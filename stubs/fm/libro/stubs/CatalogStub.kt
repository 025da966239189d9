// Part of the API server stand-in (see ApiStubServer.kt): the catalog endpoints, computed on each
// request from dataDir/catalog.json, which tests write:
//   {"books": [{"isbn": 1, "title": "..", "authors": [".."], "catalogInfo": {..}}, ..],
//    "collections": [{"id": "..", "name": "..", "bannerColor", "imageUrl", "shareUrl", "analyticsId",
//                     "description", "sortFilterContent": {..}, "books": [isbn, ..]}, ..],
//    "playlists": [{"playlistId": "..", "name": "..", "imageUrl", "bookstore": {"logoFileName": ".."}}, ..],
//    "wishlist": [isbn, ..], "searchSortFilterContent": {..}}
// Lists come in pages of 24 (?page=N, from 1). "q" keeps the books whose title or an author
// contains it, ignoring case. An unknown collection, or no catalog file, answers 404.
package fm.libro.stubs

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.URLDecoder

/** The catalog endpoints: collections, playlists, wishlist and search. */
object CatalogStub {
    private const val PAGE_SIZE = 24
    private val HEADER_FIELDS = listOf("name", "bannerColor", "imageUrl", "shareUrl", "analyticsId", "description", "sortFilterContent")

    fun register(server: HttpServer, dataDir: File) {
        // GET collections/{id}
        server.createContext("/collections/") { exchange ->
            exchange.answer(dataDir) { catalog, id, params ->
                catalog.entry("collections", "id", id)?.let { collection(catalog, it, params) }
            }
        }
        // GET playlists
        server.createContext("/playlists") { exchange ->
            exchange.answer(dataDir) { catalog, _, params -> data(page(catalog.list("playlists"), params, "playlists")) }
        }
        // GET wishlist
        server.createContext("/wishlist") { exchange ->
            exchange.answer(dataDir) { catalog, _, params ->
                val books = catalog.books(catalog.list("wishlist"))
                data(JsonObject().apply { add("wishlist", page(books, params, "books")) })
            }
        }
        // GET search
        server.createContext("/search") { exchange ->
            exchange.answer(dataDir) { catalog, _, params ->
                val result = page(select(catalog.list("books"), params), params, "books")
                catalog.get("searchSortFilterContent")?.let { result.add("sortFilterContent", it) }
                JsonObject().apply { add("audiobookCollection", result) }
            }
        }
    }

    /** Answers with the JSON [body] gives for the catalog, the path after the context and the query, or 404 for null. */
    private fun HttpExchange.answer(dataDir: File, body: (JsonObject, String, Map<String, String>) -> JsonObject?) {
        val file = File(dataDir, "catalog.json")
        val id = requestURI.path.removePrefix(httpContext.path).trim('/')
        val params = requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
        val json = if (file.exists()) body(JsonParser.parseString(file.readText()).asJsonObject, id, params) else null
        if (json == null) {
            sendResponseHeaders(404, -1)
        } else {
            send("application/json", json.toString().toByteArray())
        }
        close()
    }

    private fun collection(catalog: JsonObject, entry: JsonObject, params: Map<String, String>): JsonObject {
        val result = page(select(catalog.books(entry.list("books")), params), params, "books")
        HEADER_FIELDS.forEach { field -> entry.get(field)?.let { result.add(field, it) } }
        return JsonObject().apply { add("audiobookCollection", result) }
    }

    private fun select(books: List<JsonElement>, params: Map<String, String>): List<JsonElement> {
        val query = params["q"] ?: return books
        return books.filter { book -> (book.authors + book.title).any { it.contains(query, ignoreCase = true) } }
    }

    private fun page(items: List<JsonElement>, params: Map<String, String>, key: String): JsonObject {
        val page = params["page"]?.toInt() ?: 1
        return JsonObject().apply {
            addProperty("page", page)
            addProperty("totalPages", (items.size + PAGE_SIZE - 1) / PAGE_SIZE)
            add(key, JsonArray().apply { items.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE).forEach(::add) })
        }
    }

    private fun data(content: JsonObject) = JsonObject().apply { add("data", content) }

    private fun JsonObject.list(key: String): List<JsonElement> = getAsJsonArray(key)?.toList().orEmpty()

    private fun JsonObject.entry(key: String, idField: String, id: String) =
        list(key).map { it.asJsonObject }.firstOrNull { it.get(idField)?.asString == id }

    /** The catalog's books with the given isbns, in that order. */
    private fun JsonObject.books(isbns: List<JsonElement>): List<JsonElement> {
        val byIsbn = list("books").associateBy { it.asJsonObject.get("isbn").asLong }
        return isbns.mapNotNull { byIsbn[it.asLong] }
    }

    private val JsonElement.title: String get() = asJsonObject.get("title").asString

    private val JsonElement.authors: List<String> get() = asJsonObject.getAsJsonArray("authors").map { it.asString }
}
