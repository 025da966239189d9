package fm.libro.domain.book

/**
 * What the user has recorded about a book.
 */
class UserMetadata
