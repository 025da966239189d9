package fm.libro.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

interface DispatcherProvider {
    fun io(): CoroutineDispatcher

    /**
     * The scope's context with the IO dispatcher, so work started with it still ends with the scope.
     */
    fun onIo(scope: CoroutineScope): CoroutineContext
}
