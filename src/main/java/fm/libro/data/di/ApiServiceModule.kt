/*
 * Lets Dagger inject the library API into the singleton component by having Retrofit build an
 * implementation of the LibraryApi interface.
 */
package fm.libro.data.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import fm.libro.data.networking.LibraryApi
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
abstract class ApiServiceModule {
    companion object {
        @Provides
        fun provideLibraryApi(client: Retrofit): LibraryApi = client.create(LibraryApi::class.java)
    }
}
