/*
 * Decides whether a media session controller comes from a package signed with the same certificate
 * as the "android" platform package. isPlatformController looks up the controller's package
 * through PackageManager and reduces its signing certificate to a colon-separated SHA-256 hex
 * string. It then compares that string with the platform's, which is computed once on first use
 * and cached. A package with zero or several signatures gets a null signature and so never
 * matches.
 */
package fm.libro.service

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.util.Log
import androidx.media3.session.MediaSession
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class SystemPackageValidator (context: Context) {
    private val packageManager: PackageManager = context.packageManager
    /**
     * Built on first access by getSystemSignature, which throws IllegalStateException if the
     * "android" package or its single signature cannot be read, so that failure surfaces from
     * isPlatformController.
     */
    private val platformSignature: String by lazy { getSystemSignature() }

    fun isPlatformController(controller: MediaSession.ControllerInfo): Boolean {
        val packageName = controller.packageName
        // A package name the PackageManager cannot find makes buildCallerInfo return null, and
        // this turns that into an exception rather than a false result.
        val caller = buildCallerInfo(callingPackage = packageName)
                ?: throw IllegalStateException("Caller wasn't found in the system?")

        return caller.signature == platformSignature
    }

    @Suppress("DEPRECATION")
    private fun buildCallerInfo(callingPackage: String): CallerPackageInfo? {
        val packageInfo = getPackageInfo(callingPackage) ?: return null

        val appName = packageInfo.applicationInfo.loadLabel(packageManager).toString()
        val uid = packageInfo.applicationInfo.uid
        val signature = getSignature(packageInfo)

        val requestedPermissions = packageInfo.requestedPermissions
        val requestedPermissionsFlags = packageInfo.requestedPermissionsFlags
        val granted = mutableSetOf<String>()

        // The flags array runs parallel to the permissions array by index, and a permission is
        // kept only when its flag word has the granted bit set.
        requestedPermissions?.forEachIndexed { index, permission ->
            if ((requestedPermissionsFlags[index] and PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0) {
                granted += permission
            }
        }

        return CallerPackageInfo(appName, callingPackage, uid, signature, granted.toSet())
    }

    private fun getPackageInfo(callingPackage: String) = try {
        // Both flags are needed: the signatures feed getSignature and the permissions feed the
        // granted set.
        packageManager.getPackageInfo(callingPackage, PackageManager.GET_SIGNATURES or PackageManager.GET_PERMISSIONS)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    private data class CallerPackageInfo(val name: String, val packageName: String, val uid: Int, val signature: String?, val permissions: Set<String>)

    @Suppress("DEPRECATION")
    private fun getSignature(packageInfo: PackageInfo) =
            packageInfo.signatures?.let {
                /**
                 * A package signed by more than one certificate yields a null signature, which can
                 * never equal platformSignature.
                 */
                if (it.size != 1) {
                    return@let null
                }
                val certificate = packageInfo.signatures[0].toByteArray()
                getSignatureSha256(certificate)
            }

    private fun getSystemSignature(): String {
        getPackageInfo(ANDROID_PLATFORM)?.let {
            getSignature(it)?.let {
                return it
            }
        }
        throw IllegalStateException("Platform signature not found")
    }

    private fun getSignatureSha256(certificate: ByteArray): String {
        val digest: MessageDigest
        try {
            digest = MessageDigest.getInstance("SHA256")
        } catch (e: NoSuchAlgorithmException) {
            Log.e(TAG, "No such algorithm: $e")
            throw RuntimeException("Could not find SHA256 hash algorithm", e)
        }
        digest.update(certificate)
        // Each digest byte becomes two lowercase hex digits joined by colons, so bytes 0x0A and
        // 0xFF give "0a:ff". A full 32-byte SHA-256 digest gives a 95-character string.
        return digest.digest().joinToString(separator = ":") {String.format("%02x", it) }
    }

}

private const val ANDROID_PLATFORM = "android"
private const val TAG: String = "PackageValidator"
