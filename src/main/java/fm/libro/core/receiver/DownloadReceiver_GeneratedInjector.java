/*
 * Declares the one hook that fills in a DownloadReceiver's injected members.
 */
package fm.libro.core.receiver;

public interface DownloadReceiver_GeneratedInjector {
  void injectDownloadReceiver(DownloadReceiver downloadReceiver);
}
