/*
 * Reacts to broadcasts about downloads. A completion broadcast carrying a download id has its
 * outcome looked up through the download manager provider and written to the download repository
 * on the IO dispatcher. Any other action brings the app's launch activity to the front. After each
 * handled completion, the receiver unregisters itself from the given context once the provider
 * reports no remaining downloads. Hilt fills the injected fields during super.onReceive, so that
 * call must run before any field is used.
 */
package fm.libro.core.receiver

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import fm.libro.core.DispatcherProvider
import fm.libro.core.providers.DownloadManagerProvider
import fm.libro.core.providers.DownloadManagerProvider.DownloadResult.Failure
import fm.libro.core.providers.DownloadManagerProvider.DownloadResult.InProgress
import fm.libro.core.providers.DownloadManagerProvider.DownloadResult.Incomplete
import fm.libro.core.providers.DownloadManagerProvider.DownloadResult.Success
import fm.libro.core.repository.DownloadRepo
import fm.libro.logger.LogUtils
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DownloadReceiver : Hilt_DownloadReceiver() {

    @Inject
    lateinit var dispatchers: DispatcherProvider

    @Inject
    lateinit var downloadManager: DownloadManagerProvider

    @Inject
    lateinit var downloadRepository: DownloadRepo

    @Inject
    lateinit var log: LogUtils

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        when (intent?.action) {
            DownloadManager.ACTION_DOWNLOAD_COMPLETE -> {
                handleCompleteAction(intent, context)
            }
            else -> {
                handleNotificationTap(intent?.action, context)
            }
        }
    }

    private fun handleCompleteAction(intent: Intent, context: Context?) {
        // A missing id extra yields -1, which is mapped to null below so that nothing further
        // happens.
        val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
        log.download("received download complete for id $id")
        val idToLoad = if (id != -1L) id else null
        // Completion handling runs only when both the id and the context are present.
        idToLoad?.let { context?.let { onDownloadComplete(context, idToLoad) } }
    }

    private fun handleNotificationTap(action: String?, context: Context?) {
        log.download("received notification click broadcast, $action")
        val launchIntent = context?.packageManager?.getLaunchIntentForPackage(context.packageName)
            ?.apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT }
        launchIntent?.let { context?.startActivity(it) }
    }

    private fun onDownloadComplete(context: Context, downloadId: Long) {
        // The result is processed before the receiver may be unregistered, so the last download's
        // outcome is still recorded.
        handleDownloadResult(downloadId)
        unregisterReceiver(context)
    }

    private fun handleDownloadResult(downloadId: Long) {
        // A fresh scope is created per result and never cancelled, so its launched writes outlive
        // this onReceive call.
        val scope = CoroutineScope(dispatchers.io())
        when (val result = downloadManager.getDownloadResult(downloadId)) {
            is Success -> scope.launch {
                downloadRepository.setDownloaded(downloadId)
                log.download("saved $downloadId as downloaded")
            }
            is Failure -> {
                val reason = result.reason
                log.download("$downloadId download failed with code $reason")
                scope.launch {
                    // A null reason logs the failure but writes nothing to the repository.
                    reason?.let { downloadRepository.setErrorCodeForPart(downloadId, it) }
                }
            }
            is Incomplete -> {
                log.download("$downloadId download failed with expired link")
                scope.launch { downloadRepository.setDownloadIncomplete(downloadId) }
            }
            InProgress -> { /* NO-OP */ }
        }
    }

    private fun unregisterReceiver(context: Context) {
        // The receiver stays registered while other downloads are still pending.
        if (!downloadManager.hasRemainingDownloads()) {
            log.download("removing receiver")
            try {
                context.unregisterReceiver(this)
            } catch (e: IllegalArgumentException) {
                // Don't crash if we're not subscribed anymore
            }
        }
    }
}
