/*
 * Holds one string constant, private to this file.
 */
package fm.libro.presentation.screens.collection

private const val SORTBY = "sortby"
