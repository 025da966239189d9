package fm.libro.domain.book

/**
 * A book recommended alongside another.
 */
class Recommendation
