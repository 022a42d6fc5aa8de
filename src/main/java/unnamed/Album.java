/*
 * Holds an album as an immutable value that can be compared, hashed and passed in a Bundle or
 * Intent. Equality and the hash use all six fields, so two albums with the same id but a different
 * track count are different values. writeToParcel and CREATOR must handle the fields in the same
 * order, because a Parcel is read in the order it was written.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Objects;

/**
 * One AlbumView row; owner is the album's artist.
 */
public final class Album implements Category, Parcelable {
    public final long id;

    public final String name;

    public final Artist owner;

    public final int trackCount;

    /**
     * Boxed so that an unknown year can be null.
     */
    public final Integer year;

    public final long dateAdded;

    public Album(long id, String name, Artist owner, int trackCount, Integer year, long dateAdded) {
        this.id = id;
        this.name = name;
        this.owner = owner;
        this.trackCount = trackCount;
        this.year = year;
        this.dateAdded = dateAdded;
    }

    @Override
    public final long getId() {
        return this.id;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final Artist getOwner() {
        return this.owner;
    }

    /**
     * Returns null when the year is unknown.
     */
    public final Integer getYear() {
        return this.year;
    }

    public final long getDateAdded() {
        return this.dateAdded;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(id);
        out.writeString(name);
        // The artist is written in place instead of as a nested Parcelable, so CREATOR reads it
        // back with Artist.CREATOR at this same position.
        owner.writeToParcel(out, flags);
        out.writeInt(trackCount);
        // writeValue records the type along with the value, so a null year comes back as null when
        // CREATOR reads it with readValue.
        out.writeValue(year);
        out.writeLong(dateAdded);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Album)) {
            return false;
        }
        Album that = (Album) other;
        return this.id == that.id && Objects.equals(this.name, that.name)
                && Objects.equals(this.owner, that.owner) && this.trackCount == that.trackCount
                && Objects.equals(this.year, that.year) && this.dateAdded == that.dateAdded;
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, which keeps equal albums in the same hash
        // bucket.
        return Objects.hash(id, name, owner, trackCount, year, dateAdded);
    }

    public static final Parcelable.Creator<Album> CREATOR = new Parcelable.Creator<Album>() {
        @Override
        public Album createFromParcel(Parcel in) {
            // The reads follow the write order: id, name, artist, track count, year, date added.
            // Changing the order in only one of the two places would shift every field that
            // follows.
            return new Album(in.readLong(), in.readString(), Artist.CREATOR.createFromParcel(in),
                    in.readInt(), (Integer) in.readValue(Integer.class.getClassLoader()), in.readLong());
        }

        @Override
        public Album[] newArray(int size) {
            return new Album[size];
        }
    };
}
