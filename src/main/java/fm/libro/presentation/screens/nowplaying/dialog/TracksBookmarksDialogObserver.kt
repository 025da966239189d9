/*
 * Wraps a one-argument function as a LiveData Observer, passing each new value straight to that
 * function. Because equality and hashCode come from the wrapped function, two wrappers around the
 * same function instance count as one observer.
 */
package fm.libro.presentation.screens.nowplaying.dialog

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

// Adapts a Kotlin function to a LiveData Observer; equality follows the wrapped function.
internal class TracksBookmarksDialogObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override
    fun equals(other: Any?): Boolean {
        // Only objects that are both an Observer and a FunctionAdapter can match; anything else,
        // null included, returns false.
        if (other !is Observer<*> || other !is FunctionAdapter) return false

        return functionDelegate == other.functionDelegate
    }

    override
    fun getFunctionDelegate(): Function<*> = function

    override
    fun hashCode(): Int = functionDelegate.hashCode()

    override
    fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
