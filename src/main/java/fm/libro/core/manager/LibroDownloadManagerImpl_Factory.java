/*
 * Builds LibroDownloadManagerImpl objects for dependency injection by holding one Provider for
 * each of the six constructor arguments. The get method resolves all six on every call and passes
 * them to newInstance, the one place that calls the constructor. The static create method only
 * wraps a set of providers in a new factory. Arguments flow through in a fixed order: context,
 * download repository, app settings DAO, dispatchers, logger and download manager provider.
 */
package fm.libro.core.manager;

import android.content.Context;

import dagger.internal.Factory;

import fm.libro.core.DispatcherProvider;
import fm.libro.core.datastore.AppSettingsDao;
import fm.libro.core.providers.DownloadManagerProvider;
import fm.libro.core.repository.DownloadRepo;
import fm.libro.logger.LogUtils;

import javax.inject.Provider;

public final class LibroDownloadManagerImpl_Factory implements Factory<LibroDownloadManagerImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<DownloadRepo> downloadRepoProvider;

  private final Provider<AppSettingsDao> appSettingsDaoProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<LogUtils> logProvider;

  private final Provider<DownloadManagerProvider> downloadManagerProvider;

  public LibroDownloadManagerImpl_Factory(Provider<Context> contextProvider,
      Provider<DownloadRepo> downloadRepoProvider, Provider<AppSettingsDao> appSettingsDaoProvider,
      Provider<DispatcherProvider> dispatchersProvider, Provider<LogUtils> logProvider,
      Provider<DownloadManagerProvider> downloadManagerProvider) {
    this.contextProvider = contextProvider;
    this.downloadRepoProvider = downloadRepoProvider;
    this.appSettingsDaoProvider = appSettingsDaoProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.logProvider = logProvider;
    this.downloadManagerProvider = downloadManagerProvider;
  }

  @Override
  public LibroDownloadManagerImpl get() {
    // Each call asks every provider again and builds a new manager. Whether managers share any
    // dependency depends only on what those providers return, since nothing is cached here.
    return newInstance(contextProvider.get(), downloadRepoProvider.get(), appSettingsDaoProvider.get(), dispatchersProvider.get(), logProvider.get(), downloadManagerProvider.get());
  }

  public static LibroDownloadManagerImpl_Factory create(Provider<Context> contextProvider,
      Provider<DownloadRepo> downloadRepoProvider, Provider<AppSettingsDao> appSettingsDaoProvider,
      Provider<DispatcherProvider> dispatchersProvider, Provider<LogUtils> logProvider,
      Provider<DownloadManagerProvider> downloadManagerProvider) {
    return new LibroDownloadManagerImpl_Factory(contextProvider, downloadRepoProvider, appSettingsDaoProvider, dispatchersProvider, logProvider, downloadManagerProvider);
  }

  /**
   * A plain constructor call with no null checks, so a null argument reaches
   * LibroDownloadManagerImpl unchanged; callers that already hold the dependencies can use it
   * without any providers.
   */
  public static LibroDownloadManagerImpl newInstance(Context context, DownloadRepo downloadRepo,
      AppSettingsDao appSettingsDao, DispatcherProvider dispatchers, LogUtils log,
      DownloadManagerProvider downloadManager) {
    return new LibroDownloadManagerImpl(context, downloadRepo, appSettingsDao, dispatchers, log, downloadManager);
  }
}
