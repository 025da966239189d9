package fm.libro.core.manager

/**
 * A book is identified by its isbn.
 */
typealias BookId = Long
