/*
 * Plain mutable holder of one audiobook's metadata with no behaviour of its own, where every field
 * starts at a non-null default.
 */
package fm.libro.service.library

class AudiobookMetadataObject {
    var title : String = ""
    var author : String = ""
    var length : Int = 0
    var isbn : String = ""
    var art : String = ""
    var id : String = ""
    var image_id : Int = 0
    var media_uri : String = ""
    /**
     * The track number and the total track count both default to -1 rather than zero.
     */
    var trackNumber : Long = -1L
    var totalTrackCount : Long = -1L
    var audiobookStatus : Long = 0L
    var audiobookStatusText : String = ""
    var audiobookId : String = ""
    var lookupId : String = ""
    var playbackTrack : String = ""
    var playbackPosition : String = ""
}
