package fm.libro.core.controllers

import android.media.MediaPlayer
import fm.libro.core.datastore.AppSettingsDao
import fm.libro.core.datastore.SupportedSettings
import fm.libro.core.filesystem.FileDao
import javax.inject.Inject

/**
 * Plays the book's downloaded track files with the platform's MediaPlayer; the trackIndex-th file
 * in name order is that track.
 */
class MediaPlayerAudioController @Inject constructor(
    private val fileDao: FileDao,
    private val appSettingsDao: AppSettingsDao
) : AudioController {
    private var player: MediaPlayer? = null

    override suspend fun playSelectedTrackAndPosition(
        isbn: Long,
        playWhenReady: Boolean,
        trackIndex: Int,
        trackSeconds: Float
    ) {
        val useExternalStorage = appSettingsDao.getSetting(SupportedSettings.UseExternalStorage)
        val track = fileDao.getFiles(isbn, useExternalStorage)[trackIndex]

        // One track plays at a time: the previous player is let go first.
        player?.release()
        player = MediaPlayer().apply {
            setDataSource(track.path)
            prepare()
            seekTo((trackSeconds * 1000).toInt())
            if (playWhenReady) start()
        }
    }
}
