/*
 * Fills the four injected fields of a DownloadReceiver that already exists, rather than
 * constructing one. injectMembers resolves each provider and hands the result to a static setter
 * that writes straight to the receiver's field, so those fields must stay visible to this package.
 * The setters can also be called on their own with any values.
 */
package fm.libro.core.receiver;

import dagger.MembersInjector;

import fm.libro.core.DispatcherProvider;
import fm.libro.core.providers.DownloadManagerProvider;
import fm.libro.core.repository.DownloadRepo;
import fm.libro.logger.LogUtils;

import javax.inject.Provider;

public final class DownloadReceiver_MembersInjector implements MembersInjector<DownloadReceiver> {
  private final Provider<LogUtils> logProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<DownloadRepo> downloadRepositoryProvider;

  private final Provider<DownloadManagerProvider> downloadManagerProvider;

  public DownloadReceiver_MembersInjector(Provider<LogUtils> logProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<DownloadRepo> downloadRepositoryProvider,
      Provider<DownloadManagerProvider> downloadManagerProvider) {
    this.logProvider = logProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
    this.downloadManagerProvider = downloadManagerProvider;
  }

  public static MembersInjector<DownloadReceiver> create(Provider<LogUtils> logProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<DownloadRepo> downloadRepositoryProvider,
      Provider<DownloadManagerProvider> downloadManagerProvider) {
    return new DownloadReceiver_MembersInjector(logProvider, dispatchersProvider, downloadRepositoryProvider, downloadManagerProvider);
  }

  @Override
  public void injectMembers(DownloadReceiver instance) {
    injectLog(instance, logProvider.get());
    injectDispatchers(instance, dispatchersProvider.get());
    injectDownloadRepository(instance, downloadRepositoryProvider.get());
    injectDownloadManager(instance, downloadManagerProvider.get());
  }

  public static void injectLog(DownloadReceiver instance, LogUtils log) {
    instance.log = log;
  }

  public static void injectDispatchers(DownloadReceiver instance, DispatcherProvider dispatchers) {
    instance.dispatchers = dispatchers;
  }

  public static void injectDownloadRepository(DownloadReceiver instance,
      DownloadRepo downloadRepository) {
    instance.downloadRepository = downloadRepository;
  }

  public static void injectDownloadManager(DownloadReceiver instance,
      DownloadManagerProvider downloadManager) {
    instance.downloadManager = downloadManager;
  }
}
