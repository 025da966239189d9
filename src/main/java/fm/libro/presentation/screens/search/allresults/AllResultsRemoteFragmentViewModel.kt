/*
 * Defines three file-private string keys for a query, a search field and a sort order.
 */
package fm.libro.presentation.screens.search.allresults

private const val QUERY = "q"
private const val SEARCHBY = "searchby"
private const val SORTBY = "sortby"
