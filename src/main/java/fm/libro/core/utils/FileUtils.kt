package fm.libro.core.utils

import android.os.ParcelFileDescriptor
import java.io.File
import java.util.zip.ZipException
import java.util.zip.ZipInputStream

object FileUtils {
    /**
     * Writes every file of the zip read from descriptor into the folder path, which ends in "/".
     * Throws when the data is not a zip archive with at least one file.
     */
    fun unzip(descriptor: ParcelFileDescriptor, path: String) {
        // Closing the zip stream also closes descriptor, through AutoCloseInputStream.
        ZipInputStream(ParcelFileDescriptor.AutoCloseInputStream(descriptor)).use { zip ->
            var files = 0
            while (true) {
                val entry = zip.nextEntry ?: break
                // copyTo reads only up to the end of the current entry; nextEntry then moves on.
                File(path + entry.name).outputStream().use { zip.copyTo(it) }
                files++
            }

            // Data with no zip entries gives a null first entry, so it ends here.
            if (files == 0) throw ZipException("no files in archive")
        }
    }
}
