/*
 * Builds DownloadRepoImpl objects for dependency injection by holding one Provider for each of its
 * eleven constructor arguments. The get method resolves them all on every call and forwards them
 * through newInstance, the single place that calls the constructor; create simply wraps a set of
 * providers in a new factory. The dependencies are the Android context, the download network API,
 * the download status, download, track, book, file and library DAOs, a date provider, app settings
 * and a logger, passed in exactly that order.
 */
package fm.libro.core.repository;

import android.content.Context;

import dagger.internal.Factory;

import fm.libro.core.datastore.AppSettingsDao;
import fm.libro.core.db.entities.book.BookDao;
import fm.libro.core.db.entities.book.track.TrackDao;
import fm.libro.core.db.entities.download.DownloadDao;
import fm.libro.core.db.entities.download.DownloadStatusDao;
import fm.libro.core.db.entities.junctions.librarybook.LibraryDao;
import fm.libro.core.filesystem.FileDao;
import fm.libro.core.networking.DownloadApi;
import fm.libro.core.providers.DateProvider;
import fm.libro.logger.LogUtils;

import javax.inject.Provider;

public final class DownloadRepoImpl_Factory implements Factory<DownloadRepoImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<DownloadApi> downloadApiProvider;

  private final Provider<DownloadStatusDao> downloadStatusDaoProvider;

  private final Provider<DownloadDao> downloadDaoProvider;

  private final Provider<TrackDao> trackDaoProvider;

  private final Provider<BookDao> bookDaoProvider;

  private final Provider<FileDao> fileDaoProvider;

  private final Provider<LibraryDao> libraryDaoProvider;

  /**
   * Unlike the other fields, this name lacks the Provider suffix, but it is still a Provider of
   * DateProvider; dateProvider.get() yields the DateProvider itself.
   */
  private final Provider<DateProvider> dateProvider;

  private final Provider<AppSettingsDao> appSettingsDaoProvider;

  private final Provider<LogUtils> logProvider;

  public DownloadRepoImpl_Factory(Provider<Context> contextProvider,
      Provider<DownloadApi> downloadApiProvider,
      Provider<DownloadStatusDao> downloadStatusDaoProvider,
      Provider<DownloadDao> downloadDaoProvider, Provider<TrackDao> trackDaoProvider,
      Provider<BookDao> bookDaoProvider, Provider<FileDao> fileDaoProvider,
      Provider<LibraryDao> libraryDaoProvider, Provider<DateProvider> dateProvider,
      Provider<AppSettingsDao> appSettingsDaoProvider, Provider<LogUtils> logProvider) {
    this.contextProvider = contextProvider;
    this.downloadApiProvider = downloadApiProvider;
    this.downloadStatusDaoProvider = downloadStatusDaoProvider;
    this.downloadDaoProvider = downloadDaoProvider;
    this.trackDaoProvider = trackDaoProvider;
    this.bookDaoProvider = bookDaoProvider;
    this.fileDaoProvider = fileDaoProvider;
    this.libraryDaoProvider = libraryDaoProvider;
    this.dateProvider = dateProvider;
    this.appSettingsDaoProvider = appSettingsDaoProvider;
    this.logProvider = logProvider;
  }

  @Override
  public DownloadRepoImpl get() {
    // A new repository is built on every call and nothing is cached here. Any reuse of one
    // repository has to be arranged outside this class.
    return newInstance(contextProvider.get(), downloadApiProvider.get(), downloadStatusDaoProvider.get(), downloadDaoProvider.get(), trackDaoProvider.get(), bookDaoProvider.get(), fileDaoProvider.get(), libraryDaoProvider.get(), dateProvider.get(), appSettingsDaoProvider.get(), logProvider.get());
  }

  public static DownloadRepoImpl_Factory create(Provider<Context> contextProvider,
      Provider<DownloadApi> downloadApiProvider,
      Provider<DownloadStatusDao> downloadStatusDaoProvider,
      Provider<DownloadDao> downloadDaoProvider, Provider<TrackDao> trackDaoProvider,
      Provider<BookDao> bookDaoProvider, Provider<FileDao> fileDaoProvider,
      Provider<LibraryDao> libraryDaoProvider, Provider<DateProvider> dateProvider,
      Provider<AppSettingsDao> appSettingsDaoProvider, Provider<LogUtils> logProvider) {
    return new DownloadRepoImpl_Factory(contextProvider, downloadApiProvider, downloadStatusDaoProvider, downloadDaoProvider, trackDaoProvider, bookDaoProvider, fileDaoProvider, libraryDaoProvider, dateProvider, appSettingsDaoProvider, logProvider);
  }

  /**
   * A direct constructor call with already-resolved values and no null checks. If the
   * DownloadRepoImpl constructor changes, this parameter list and the call in get must change with
   * it.
   */
  public static DownloadRepoImpl newInstance(Context context, DownloadApi downloadApi,
      DownloadStatusDao downloadStatusDao, DownloadDao downloadDao, TrackDao trackDao,
      BookDao bookDao, FileDao fileDao, LibraryDao libraryDao, DateProvider dateProvider,
      AppSettingsDao appSettingsDao, LogUtils log) {
    return new DownloadRepoImpl(context, downloadApi, downloadStatusDao, downloadDao, trackDao, bookDao, fileDao, libraryDao, dateProvider, appSettingsDao, log);
  }
}
