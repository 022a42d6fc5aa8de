/*
 * Parcelable value that pairs a Track with a long weight. It is written as the track's own parcel
 * data followed by the weight, and WeightedSongCreator reads them back in that order. equals and
 * hashCode both use song and weight.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class WeightedSong implements Parcelable {
    public final Track song;

    public final long weight;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The track is written first and the weight after it. createFromParcel depends on this
        // order, so changing one side means changing the other.
        song.writeToParcel(out, flags);

        out.writeLong(weight);
    }
    public WeightedSong(Track song, long weight) {
        this.song = song;
        this.weight = weight;
    }

    public final Track getSong() {
        return this.song;
    }

    public final long getWeight() {
        return this.weight;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof WeightedSong)) {
            return false;
        } else {
            WeightedSong that = (WeightedSong)other;
            // Intrinsics.areEqual compares the songs with equals and also handles null references.
            if (!Intrinsics.areEqual(this.song, that.song)) {
                return false;
            } else {
                return this.weight == that.weight;
            }
        }
    }


    @Override
    public int hashCode() {
        int songHash = this.song.hashCode();
        // Combined as the song hash times 31 plus the weight hash. For example, a song hash of 2
        // and a weight of 5 give 67.
        return songHash * 31 + Long.hashCode(this.weight);
    }


    @Override
    public String toString() {
        return "PlaylistSong(song=" + this.song + ", weight=" + this.weight + ")";
    }

    public static final class WeightedSongCreator implements Parcelable.Creator<WeightedSong> {
        @Override
        public final WeightedSong createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the track is read before the weight,
            // matching writeToParcel.
            return new WeightedSong(
                    Track.CREATOR.createFromParcel(in),
                    in.readLong()
            );
        }

        @Override
        public final WeightedSong[] newArray(int size) {
            return new WeightedSong[size];
        }
    }

    /**
     * Android looks up this static CREATOR field when unparcelling a WeightedSong.
     */
    public static final Parcelable.Creator<WeightedSong> CREATOR = new WeightedSongCreator();

}
