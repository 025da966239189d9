// Stand-in for the system's downloads content provider, which Robolectric lacks:
// DownloadManager.openDownloadedFile opens content://downloads/.../<id> through it. This one opens
// the file that Robolectric's ShadowDownloadManager records as the download's destination.
package fm.libro.stubs

import android.app.DownloadManager
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.File
import java.io.FileNotFoundException
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class DownloadsProviderStub : ContentProvider() {
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val downloadManager = context!!.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val request = shadowOf(downloadManager).getRequest(ContentUris.parseId(uri))
            ?: throw FileNotFoundException("no download $uri")
        return ParcelFileDescriptor.open(File(shadowOf(request).destination.path!!), ParcelFileDescriptor.MODE_READ_ONLY)
    }

    override fun onCreate() = true

    override fun getType(uri: Uri): String? = throw UnsupportedOperationException()

    /**
     * query and getType throw here, whereas the system downloads provider answers them;
     * DownloadManager.query reads download rows through that provider's query, so it fails under
     * this stub.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sortOrder: String?) =
        throw UnsupportedOperationException()

    override fun insert(uri: Uri, values: ContentValues?): Uri? = throw UnsupportedOperationException()

    override fun delete(uri: Uri, selection: String?, args: Array<out String>?): Int = throw UnsupportedOperationException()

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?): Int =
        throw UnsupportedOperationException()

    companion object {
        /** Registers the provider for the test that is running. */
        fun install() {
            Robolectric.setupContentProvider(DownloadsProviderStub::class.java, "downloads")
        }
    }
}
