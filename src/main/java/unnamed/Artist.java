/*
 * Holds one artist row as an immutable value that can travel through a Parcel and be compared by
 * content.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Objects;

/**
 * One Artist row: _id, title, sort_title and date_added.
 */
public final class Artist implements Parcelable {
    public final long id;

    public final String name;

    public final String sortName;

    public final long dateAdded;

    public Artist(long id, String name, String sortName, long dateAdded) {
        this.id = id;
        this.name = name;
        this.sortName = sortName;
        this.dateAdded = dateAdded;
    }

    public final long getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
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
        out.writeString(sortName);
        out.writeLong(dateAdded);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Artist)) {
            return false;
        }
        Artist that = (Artist) other;
        return this.id == that.id && Objects.equals(this.name, that.name)
                && Objects.equals(this.sortName, that.sortName) && this.dateAdded == that.dateAdded;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, sortName, dateAdded);
    }

    public static final Parcelable.Creator<Artist> CREATOR = new Parcelable.Creator<Artist>() {
        @Override
        public Artist createFromParcel(Parcel in) {
            // Java evaluates the arguments left to right, which matches the write order: long,
            // string, string, long.
            return new Artist(in.readLong(), in.readString(), in.readString(), in.readLong());
        }

        @Override
        public Artist[] newArray(int size) {
            return new Artist[size];
        }
    };
}
