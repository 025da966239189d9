package fm.libro.core.filesystem

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject

/**
 * A book's files live in books/<isbn> under the app's files folder, or under its external files
 * folder when useExternal is set.
 */
class FileDao @Inject constructor(
    @ApplicationContext private val context: Context
) {
    fun getDirectory(isbn: Long, useExternal: Boolean): String =
        bookFolder(isbn, useExternal).apply { mkdirs() }.absolutePath

    /**
     * The book's files in name order, which is track order.
     */
    fun getFiles(isbn: Long, useExternal: Boolean): List<File> =
        bookFolder(isbn, useExternal).listFiles()?.sortedBy { it.name }.orEmpty()

    /**
     * Deletes the book's folder in both places.
     */
    fun deleteAllFiles(isbn: Long) {
        bookFolder(isbn, false).deleteRecursively()
        bookFolder(isbn, true).deleteRecursively()
    }

    private fun bookFolder(isbn: Long, useExternal: Boolean) =
        File(if (useExternal) context.getExternalFilesDir(null) else context.filesDir, "books/$isbn")
}
