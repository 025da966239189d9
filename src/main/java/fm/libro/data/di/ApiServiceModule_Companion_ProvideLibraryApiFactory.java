/*
 * Adapts ApiServiceModule.Companion.provideLibraryApi, which builds a LibraryApi from a Retrofit
 * client, to the Factory interface. The client is resolved afresh on each get.
 */
package fm.libro.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fm.libro.data.networking.LibraryApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceModule_Companion_ProvideLibraryApiFactory implements Factory<LibraryApi> {
  private final Provider<Retrofit> clientProvider;

  public ApiServiceModule_Companion_ProvideLibraryApiFactory(Provider<Retrofit> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public LibraryApi get() {
    return provideLibraryApi(clientProvider.get());
  }

  public static ApiServiceModule_Companion_ProvideLibraryApiFactory create(
      Provider<Retrofit> clientProvider) {
    return new ApiServiceModule_Companion_ProvideLibraryApiFactory(clientProvider);
  }

  public static LibraryApi provideLibraryApi(Retrofit client) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null LibraryApi never gets past this point.
    return Preconditions.checkNotNullFromProvides(ApiServiceModule.Companion.provideLibraryApi(client));
  }
}
