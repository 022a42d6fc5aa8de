/*
 * Immutable track record passed between components as a Parcelable. writeToParcel and CREATOR must
 * handle the fields in the same order. The nullable Integer fields go through writeValue and
 * readValue so that null survives the round trip. equals and hashCode cover all thirteen fields,
 * and getArtist and getDetails build display texts from the artists and album.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A track with its artists. duration is a raw Duration.
 */
public final class Track implements Parcelable {
    public final long id;

    public final long mediaId;

    public final String title;

    public final List<Artist> artists;

    public final long albumId;

    public final String album;

    /**
     * Null when unknown; discNumber is a primitive int and cannot be null.
     */
    public final Integer trackNumber;

    public final int discNumber;

    public final String path;

    public final long duration;

    public final Integer year;

    public final long dateAdded;

    public final long dateModified;

    /**
     * The marker is ignored; CREATOR passes null for it.
     */
    public Track(long id, long mediaId, String title, List<Artist> artists, long albumId,
            String album, Integer trackNumber, int discNumber, String path, long duration,
            Integer year, long dateAdded, long dateModified, DefaultConstructorMarker marker) {
        this.id = id;
        this.mediaId = mediaId;
        this.title = title;
        this.artists = artists;
        this.albumId = albumId;
        this.album = album;
        this.trackNumber = trackNumber;
        this.discNumber = discNumber;
        this.path = path;
        this.duration = duration;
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

    public final String getTitle() {
        return this.title;
    }

    public final List<Artist> getArtists() {
        return this.artists;
    }

    public final long getAlbumId() {
        return this.albumId;
    }

    public final String getAlbum() {
        return this.album;
    }

    public final Integer getTrackNumber() {
        return this.trackNumber;
    }

    public final int getDiscNumber() {
        return this.discNumber;
    }

    public final String getPath() {
        return this.path;
    }

    public final long getDuration() {
        return this.duration;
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

    /** The names of the artists, joined with ", "; null when no artist has a name. */
    public final String getArtist() {
        // Example: artists named "A", null and "B" give "A, B"; artists itself must not be null.
        StringBuilder names = new StringBuilder();
        for (Artist artist : artists) {
            if (artist.getName() != null) {
                names.append(names.length() == 0 ? "" : ", ").append(artist.getName());
            }
        }
        return names.length() == 0 ? null : names.toString();
    }

    /** The artist and the album, joined with " - "; null when both are unknown. */
    public final String getDetails() {
        String artist = getArtist();
        // Example: a null artist and album "X" give "X", both null give null, and "A" with "X"
        // gives "A - X".
        if (artist == null || album == null) {
            return artist == null ? album : artist;
        }
        return artist + " - " + album;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(id);
        out.writeLong(mediaId);
        out.writeString(title);
        // Read back by createTypedArrayList with Artist.CREATOR.
        out.writeTypedList(artists);
        out.writeLong(albumId);
        out.writeString(album);
        // writeValue stores a type marker with the value, so a null Integer reads back as null.
        out.writeValue(trackNumber);
        out.writeInt(discNumber);
        out.writeString(path);
        out.writeLong(duration);
        out.writeValue(year);
        out.writeLong(dateAdded);
        out.writeLong(dateModified);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Track)) {
            return false;
        }
        Track that = (Track) other;
        // artists compare with List.equals, so order matters and each pair goes through
        // Artist.equals.
        return this.id == that.id && this.mediaId == that.mediaId
                && Objects.equals(this.title, that.title) && Objects.equals(this.artists, that.artists)
                && this.albumId == that.albumId && Objects.equals(this.album, that.album)
                && Objects.equals(this.trackNumber, that.trackNumber)
                && this.discNumber == that.discNumber && Objects.equals(this.path, that.path)
                && this.duration == that.duration && Objects.equals(this.year, that.year)
                && this.dateAdded == that.dateAdded && this.dateModified == that.dateModified;
    }

    @Override
    public int hashCode() {
        // Hashes the same fields equals compares, so equal tracks share a hash.
        return Objects.hash(id, mediaId, title, artists, albumId, album, trackNumber, discNumber,
                path, duration, year, dateAdded, dateModified);
    }

    public static final Parcelable.Creator<Track> CREATOR = new Parcelable.Creator<Track>() {
        @Override
        public Track createFromParcel(Parcel in) {
            ClassLoader loader = Integer.class.getClassLoader();
            // Reads follow the exact order of writeToParcel; a change to one order must be
            // mirrored in the other.
            return new Track(in.readLong(), in.readLong(), in.readString(),
                    in.createTypedArrayList(Artist.CREATOR), in.readLong(), in.readString(),
                    (Integer) in.readValue(loader), in.readInt(), in.readString(), in.readLong(),
                    (Integer) in.readValue(loader), in.readLong(), in.readLong(), null);
        }

        @Override
        public Track[] newArray(int size) {
            return new Track[size];
        }
    };
}
