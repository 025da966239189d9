package fm.libro.domain.book

/**
 * A genre a book belongs to.
 */
class Genre
