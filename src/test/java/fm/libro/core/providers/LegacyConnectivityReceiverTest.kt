/*
 * Drives the legacy connectivity receiver under Robolectric with a shadow ConnectivityManager and
 * checks the connected state it reports to its callback. Each case sets the active network, then
 * sends a CONNECTIVITY_ACTION intent that may carry a changed network. It collects every value the
 * callback receives.
 */
package fm.libro.core.providers

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

@Suppress("DEPRECATION")
@RunWith(RobolectricTestRunner::class)
class LegacyConnectivityReceiverTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val connectivityManager = context.getSystemService(ConnectivityManager::class.java)

    private fun network(connected: Boolean): NetworkInfo = ShadowNetworkInfo.newInstance(
        if (connected) NetworkInfo.DetailedState.CONNECTED else NetworkInfo.DetailedState.DISCONNECTED,
        ConnectivityManager.TYPE_WIFI, 0, true,
        if (connected) NetworkInfo.State.CONNECTED else NetworkInfo.State.DISCONNECTED
    )

    /**
     * Returns the values reported for one broadcast. An empty list means the receiver never called
     * back.
     */
    private fun report(active: NetworkInfo?, changed: NetworkInfo?): List<Boolean> {
        shadowOf(connectivityManager).setActiveNetworkInfo(active)
        val reported = mutableListOf<Boolean>()
        val intent = Intent(ConnectivityManager.CONNECTIVITY_ACTION)
        changed?.let { intent.putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, it) }
        LegacyConnectivityReceiver(connectivityManager) { reported += it }.onReceive(context, intent)
        return reported
    }

    @Test
    fun reportsWhetherTheDeviceIsConnected() {
        // A connected active network or a connected changed network reports true. Both
        // disconnected reports false. With neither network present, nothing is reported.
        assertEquals(listOf(true), report(network(true), network(false)))
        assertEquals(listOf(false), report(network(false), network(false)))
        assertEquals(listOf(true), report(network(false), network(true)))
        assertEquals(emptyList<Boolean>(), report(null, null))
    }
}
