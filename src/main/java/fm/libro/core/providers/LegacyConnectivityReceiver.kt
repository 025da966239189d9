/*
 * Turns deprecated connectivity broadcasts into a Boolean callback. It checks the active network
 * first, then the network carried in the intent. When neither is known, no callback fires.
 */
package fm.libro.core.providers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo

class LegacyConnectivityReceiver(private val connectivityManager: ConnectivityManager,
                          val connectionCallback: ((Boolean) -> Unit)
) : BroadcastReceiver() {
    @Suppress("DEPRECATION")
    override fun onReceive(context: Context?, intent: Intent?) {
        val activeNetwork = connectivityManager.activeNetworkInfo

        val changedNetwork = intent?.getParcelableExtra<NetworkInfo>(ConnectivityManager.EXTRA_NETWORK_INFO)
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting) {
            connectionCallback(true)
        } else if (activeNetwork != null && changedNetwork != null && activeNetwork.isConnectedOrConnecting != changedNetwork.isConnectedOrConnecting) {
            // Reached only when the active network is not connecting, so a changed network that
            // differs from it must be connecting.
            connectionCallback(true)
        } else {
            (activeNetwork ?: changedNetwork)?.isConnectedOrConnecting?.let { connectionCallback(it) }
        }
    }
}
