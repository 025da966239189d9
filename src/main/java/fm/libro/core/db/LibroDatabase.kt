package fm.libro.core.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import fm.libro.core.db.entities.book.BookDao
import fm.libro.core.db.entities.book.BookEntity
import fm.libro.core.db.entities.book.track.TrackDao
import fm.libro.core.db.entities.book.track.TrackEntity
import fm.libro.core.db.entities.download.DownloadDao
import fm.libro.core.db.entities.download.DownloadEntity
import fm.libro.core.db.entities.download.DownloadStatus
import fm.libro.core.db.entities.download.DownloadStatusDao
import fm.libro.core.db.entities.junctions.librarybook.LibraryBookEntity
import fm.libro.core.db.entities.junctions.librarybook.LibraryDao
import fm.libro.core.db.entities.junctions.librarybook.bookmark.Bookmark
import fm.libro.core.db.entities.junctions.librarybook.bookmark.BookmarkDao

@Database(
    entities = [
        BookEntity::class,
        TrackEntity::class,
        DownloadEntity::class,
        DownloadStatus::class,
        LibraryBookEntity::class,
        Bookmark::class,
    ],
    version = 1,
    exportSchema = false
)
@TypeConverters(DateConverter::class)
abstract class LibroDatabase : RoomDatabase() {
    abstract fun bookDao(): BookDao
    abstract fun trackDao(): TrackDao
    abstract fun downloadDao(): DownloadDao
    abstract fun downloadStatusDao(): DownloadStatusDao
    abstract fun libraryDao(): LibraryDao
    abstract fun bookmarkDao(): BookmarkDao
}
