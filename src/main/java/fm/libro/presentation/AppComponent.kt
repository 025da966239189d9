/*
 * Builds each dependency the first time its property is read, along with whatever that dependency
 * needs: the Retrofit client and Room database first, then the APIs and repositories, then the
 * download manager and audio controller. Kotlin's default lazy is synchronized, so two threads
 * reading a property at once still get one instance. The download receiver has its fields filled
 * by its members injector. The other three entry points get nothing injected and take their view
 * models from defaultViewModelProviderFactory.
 */
package fm.libro.presentation

import android.app.Application
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.room.Room
import fm.libro.core.DefaultDispatcherProvider
import fm.libro.core.DispatcherProvider
import fm.libro.core.controllers.AudioController
import fm.libro.core.controllers.MediaPlayerAudioController
import fm.libro.core.datastore.AppSettingsDao
import fm.libro.core.db.LibroDatabase
import fm.libro.core.filesystem.FileDao
import fm.libro.core.manager.LibroDownloadManager
import fm.libro.core.manager.LibroDownloadManagerImpl_Factory
import fm.libro.core.networking.DownloadApi
import fm.libro.core.providers.DateProvider
import fm.libro.core.providers.DownloadManagerProvider
import fm.libro.core.providers.SystemDateProvider
import fm.libro.core.providers.SystemDownloadManagerProvider
import fm.libro.core.receiver.DownloadReceiver
import fm.libro.core.receiver.DownloadReceiver_GeneratedInjector
import fm.libro.core.receiver.DownloadReceiver_MembersInjector
import fm.libro.core.repository.DownloadRepo
import fm.libro.core.repository.DownloadRepoImpl_Factory
import fm.libro.data.di.ApiServiceModule_Companion_ProvideLibraryApiFactory
import fm.libro.data.networking.LibraryApi
import fm.libro.data.repository.ActionRepoImpl
import fm.libro.data.repository.LibraryRepoImpl
import fm.libro.domain.repository.ActionRepo
import fm.libro.domain.repository.LibraryRepo
import fm.libro.logger.LogUtils
import fm.libro.presentation.di.PresentationViewModelFactory
import fm.libro.presentation.screens.library.LibraryIntroDialog
import fm.libro.presentation.screens.library.LibraryIntroDialog_GeneratedInjector
import fm.libro.presentation.screens.nowplaying.dialog.BookmarkDialog
import fm.libro.presentation.screens.nowplaying.dialog.BookmarkDialog_GeneratedInjector
import fm.libro.presentation.screens.nowplaying.dialog.BookmarkListFragment
import fm.libro.presentation.screens.nowplaying.dialog.BookmarkListFragment_GeneratedInjector
import fm.libro.rest.NetworkResponseCallAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's object graph, written in place of the one Hilt would generate: one instance of each
 * binding, made on first use from the checked-in factories.
 */
class AppComponent(private val application: Application) : DownloadReceiver_GeneratedInjector,
    LibraryIntroDialog_GeneratedInjector, BookmarkDialog_GeneratedInjector, BookmarkListFragment_GeneratedInjector,
    HasDefaultViewModelProviderFactory {
    val dispatchers: DispatcherProvider by lazy { DefaultDispatcherProvider() }
    val log by lazy { LogUtils() }
    val dateProvider: DateProvider by lazy { SystemDateProvider() }
    /**
     * Every DAO in this component comes from this one database instance, stored as libro.db in the
     * app's database folder.
     */
    val database by lazy { Room.databaseBuilder(application, LibroDatabase::class.java, "libro.db").build() }
    val appSettingsDao by lazy { AppSettingsDao(application) }
    val fileDao by lazy { FileDao(application) }

    /**
     * The API base URL is the api_base_url resource, unless the system property of that name is
     * set (tests and local runs point it at their server).
     */
    val retrofit: Retrofit by lazy {
        // Retrofit rejects a base URL whose path does not end in "/", so both the property and the
        // resource must end that way. The error only appears on the first read of an API.
        Retrofit.Builder()
            .baseUrl(System.getProperty(API_BASE_URL) ?: application.getString(R.string.api_base_url))
            .addCallAdapterFactory(NetworkResponseCallAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
    val downloadApi: DownloadApi by lazy { retrofit.create(DownloadApi::class.java) }
    /**
     * Built through the Dagger module's generated factory, while downloadApi is built directly.
     * Both come from the same Retrofit instance.
     */
    val libraryApi: LibraryApi by lazy { ApiServiceModule_Companion_ProvideLibraryApiFactory.provideLibraryApi(retrofit) }

    val downloadManagerProvider: DownloadManagerProvider by lazy { SystemDownloadManagerProvider(application) }
    val downloadRepo: DownloadRepo by lazy {
        // Arguments are passed by position, in the order the generated factory declares them.
        DownloadRepoImpl_Factory.newInstance(
            application,
            downloadApi,
            database.downloadStatusDao(),
            database.downloadDao(),
            database.trackDao(),
            database.bookDao(),
            fileDao,
            database.libraryDao(),
            dateProvider,
            appSettingsDao,
            log
        )
    }
    val downloadManager: LibroDownloadManager by lazy {
        // Reading this builds downloadRepo first, and with it the database, the Retrofit client
        // and the settings and file DAOs.
        LibroDownloadManagerImpl_Factory.newInstance(
            application,
            downloadRepo,
            appSettingsDao,
            dispatchers,
            log,
            downloadManagerProvider
        )
    }

    /**
     * Both repositories use the one database's bookmark DAO. libraryRepo also reads tracks through
     * the same trackDao the download repo is given.
     */
    val actionRepo: ActionRepo by lazy { ActionRepoImpl(database.bookmarkDao(), dateProvider) }
    val libraryRepo: LibraryRepo by lazy { LibraryRepoImpl(database.trackDao(), database.bookmarkDao()) }
    val audioController: AudioController by lazy { MediaPlayerAudioController(fileDao, appSettingsDao) }

    override fun injectDownloadReceiver(downloadReceiver: DownloadReceiver) {
        // Each lambda is a provider that is read during injectMembers. That is when any lazy
        // behind it is built, if it has not been already.
        DownloadReceiver_MembersInjector.create({ log }, { dispatchers }, { downloadRepo }, { downloadManagerProvider })
            .injectMembers(downloadReceiver)
    }

    /**
     * Lazy, so one factory instance answers every request for the default. Its first read builds
     * both repositories, the audio controller and their dependencies.
     */
    override val defaultViewModelProviderFactory by lazy {
        PresentationViewModelFactory(log, actionRepo, libraryRepo, audioController, dispatchers)
    }

    // These entry points have no injected fields; their view models come from the factory above.
    override fun injectLibraryIntroDialog(libraryIntroDialog: LibraryIntroDialog) {}

    override fun injectBookmarkDialog(bookmarkDialog: BookmarkDialog) {}

    override fun injectBookmarkListFragment(bookmarkListFragment: BookmarkListFragment) {}

    companion object {
        /**
         * The same name is used for the system property and for the string resource read as the
         * base URL.
         */
        const val API_BASE_URL = "api_base_url"
    }
}
