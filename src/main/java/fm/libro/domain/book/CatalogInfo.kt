package fm.libro.domain.book

/**
 * A book's catalog details.
 */
class CatalogInfo
