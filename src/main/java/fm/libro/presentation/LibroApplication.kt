package fm.libro.presentation

import android.app.Application
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The app: it holds the one component, and starts the download manager so its watchers run from
 * the start.
 */
class LibroApplication : Application(), GeneratedComponentManager<AppComponent> {
    private val component by lazy { AppComponent(this) }

    override fun generatedComponent(): AppComponent = component

    override fun onCreate() {
        super.onCreate()
        // Reading the property builds the download manager now, so its watchers run from startup
        // rather than from first use.
        component.downloadManager
    }
}
