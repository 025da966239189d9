/*
 * Contract for an adapter that takes one data value through setData.
 */
package fm.libro.presentation.adapters

interface BindableAdapter<T> {
    fun setData(data: T)
}
