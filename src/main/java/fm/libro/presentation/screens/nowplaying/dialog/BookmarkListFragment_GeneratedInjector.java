/*
 * Declares the hook that injects dependencies into a BookmarkListFragment instance.
 */
package fm.libro.presentation.screens.nowplaying.dialog;

public interface BookmarkListFragment_GeneratedInjector {
  void injectBookmarkListFragment(BookmarkListFragment bookmarkListFragment);
}
