package fm.libro.presentation.di

import android.content.Context
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The component the application builds in place of Hilt's generated one.
 */
val Context.generatedComponent: Any
    get() = (applicationContext as GeneratedComponentManager<*>).generatedComponent()

/**
 * The component's factory for the view models of its entry points.
 */
val Context.componentViewModelFactory: ViewModelProvider.Factory
    get() = (generatedComponent as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
