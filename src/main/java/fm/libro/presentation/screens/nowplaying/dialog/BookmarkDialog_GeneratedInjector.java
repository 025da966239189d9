/*
 * Declares the hook that injects dependencies into a BookmarkDialog instance.
 */
package fm.libro.presentation.screens.nowplaying.dialog;

public interface BookmarkDialog_GeneratedInjector {
  void injectBookmarkDialog(BookmarkDialog bookmarkDialog);
}
