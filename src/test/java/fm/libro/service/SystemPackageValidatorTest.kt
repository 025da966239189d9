/*
 * Checks SystemPackageValidator against packages installed in Robolectric's package manager. The
 * "android" package is installed with the reference signature, and a controller counts as a
 * platform controller only when its package is signed the same way. A controller whose package is
 * not installed makes the check throw.
 */
package fm.libro.service

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import androidx.media3.session.MediaSession
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * PackageInfo.signatures is deprecated; the shadow package manager is fed through it here.
 */
@Suppress("DEPRECATION")
@RunWith(RobolectricTestRunner::class)
class SystemPackageValidatorTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The reference signer; its bytes are only used for comparing one signature with another.
     */
    private val platform = Signature("0a0b0c")

    private fun install(name: String, vararg signers: Signature) {
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            packageName = name
            applicationInfo = ApplicationInfo().apply { packageName = name }
            signatures = arrayOf(*signers)
        })
    }

    private fun controller(name: String) =
        MediaSession.ControllerInfo.createTestOnlyControllerInfo(name, 0, 1000, 0, 0, false, Bundle.EMPTY)

    @Test
    fun onlyAControllerSignedLikeThePlatformIsAPlatformController() {
        // The "android" package supplies the platform's signatures for the comparison.
        install("android", platform)
        install("com.example.system", platform)
        install("com.example.other", Signature("0d0e0f"))
        // This package is signed by the platform key and one other.
        install("com.example.twice", platform, Signature("0d0e0f"))
        val validator = SystemPackageValidator(context)

        assertTrue(validator.isPlatformController(controller("com.example.system")))
        assertFalse(validator.isPlatformController(controller("com.example.other")))
        // A package whose signers include the platform key but differ as a set is still rejected.
        assertFalse(validator.isPlatformController(controller("com.example.twice")))
    }

    /**
     * Only the "android" package is installed, so the controller's package cannot be looked up.
     */
    @Test(expected = IllegalStateException::class)
    fun anUnknownControllerIsAnError() {
        install("android", platform)
        SystemPackageValidator(context).isPlatformController(controller("com.example.missing"))
    }
}
