/*
 * Immutable holder of one row's twelve values, read only through its getters. TrackDraftsMapper
 * pairs each draft with the artists loaded for its id, and TrackRepository.buildTrack copies every
 * value into a Track.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One TrackView row, before its artists are loaded. duration is a raw Duration.
 */
public final class TrackDraft {
    /**
     * Key passed to loadArtists, so it picks which artists the built Track gets.
     */
    public final long id;

    /**
     * Once copied into the Track, getTrackByUri compares it with ContentUris.parseId of a non-file
     * URI.
     */
    public final long mediaId;

    /**
     * Once copied into the Track, getTrackByUri compares it with the path of a file URI.
     */
    public final String path;

    public final String title;

    public final long albumId;

    public final String album;

    public final long duration;

    /**
     * Boxed, unlike discNumber, so it can be null; buildTrack passes it on unchanged.
     */
    public final Integer trackNumber;

    public final int discNumber;

    /**
     * May be null, like trackNumber.
     */
    public final Integer year;

    public final long dateAdded;

    public final long dateModified;

    /**
     * Takes the values in field order, which differs from the Track constructor order used in
     * buildTrack.
     */
    public TrackDraft(long id, long mediaId, String path, String title, long albumId, String album,
            long duration, Integer trackNumber, int discNumber, Integer year, long dateAdded,
            long dateModified, DefaultConstructorMarker marker) {
        this.id = id;
        this.mediaId = mediaId;
        this.path = path;
        this.title = title;
        this.albumId = albumId;
        this.album = album;
        this.duration = duration;
        this.trackNumber = trackNumber;
        this.discNumber = discNumber;
        this.year = year;
        this.dateAdded = dateAdded;
        this.dateModified = dateModified;
    }

    public final long getId() {
        return this.id;
    }

    public final long getMediaId() {
        return this.mediaId;
    }

    public final String getPath() {
        return this.path;
    }

    public final String getTitle() {
        return this.title;
    }

    public final long getAlbumId() {
        return this.albumId;
    }

    public final String getAlbum() {
        return this.album;
    }

    public final long getDuration() {
        return this.duration;
    }

    public final Integer getTrackNumber() {
        return this.trackNumber;
    }

    public final int getDiscNumber() {
        return this.discNumber;
    }

    public final Integer getYear() {
        return this.year;
    }

    public final long getDateAdded() {
        return this.dateAdded;
    }

    public final long getDateModified() {
        return this.dateModified;
    }
}
