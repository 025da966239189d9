package fm.libro.core.db.entities.junctions.librarybook

/**
 * Identifies a user's library.
 */
typealias LibraryId = Long
