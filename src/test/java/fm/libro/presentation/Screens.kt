package fm.libro.presentation

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import fm.libro.core.db.entities.book.track.TrackEntity
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The launched app as the screen tests use it: its NavController, the fragments of the
 * destinations shown, and the component's data.
 */
class Screens(val activity: MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()) {
    val component = (activity.application as LibroApplication).generatedComponent()
    private val navHost get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
    val navController: NavController get() = navHost.navController

    fun navigate(destination: Int, args: Bundle? = null) {
        navController.navigate(destination, args)
        // Navigation only takes effect once the main looper runs, so the destination is shown when
        // this returns.
        idle()
    }

    /**
     * null both when no fragment of the type is shown and when more than one is.
     */
    inline fun <reified F : Fragment> shown(): F? = fragments().filterIsInstance<F>().singleOrNull()

    fun fragments(): List<Fragment> = navHost.childFragmentManager.fragments

    /** Stores the book's tracks, titled by chapter, and writes their files into its folder. */
    fun addBook(isbn: Long, vararg chapters: String): List<File> = runBlocking {
        // Track indices start at 0, while file names start at 01: track 0 goes with 01.mp3.
        val tracks = chapters.mapIndexed { i, chapter -> TrackEntity(isbn, i, 60_000, chapter, null, null) }
        component.database.trackDao().replaceTracksForBook(isbn, tracks.toTypedArray())
        val folder = component.fileDao.getDirectory(isbn, false)
        // 64 bytes each; their content is never read here.
        chapters.indices.map { File(folder, "%02d.mp3".format(it + 1)).apply { writeBytes(ByteArray(64)) } }
    }
}

/** Runs the main looper, 100 ms of it. */
fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

/** Reads until the value passes, running the main looper in between; fails after 20 s. */
fun <T> waitFor(read: suspend () -> T, until: (T) -> Boolean): T {
    val end = System.currentTimeMillis() + 20_000
    while (true) {
        idle()
        val value = runBlocking { read() }
        if (until(value)) return value
        // The deadline is checked after a read, so a value that passes late still returns; the
        // error shows the last value read.
        if (System.currentTimeMillis() > end) throw AssertionError("still $value")
        Thread.sleep(10)
    }
}
