/*
 * Declares the hook that injects dependencies into a LibraryIntroDialog instance.
 */
package fm.libro.presentation.screens.library;

public interface LibraryIntroDialog_GeneratedInjector {
  void injectLibraryIntroDialog(LibraryIntroDialog libraryIntroDialog);
}
