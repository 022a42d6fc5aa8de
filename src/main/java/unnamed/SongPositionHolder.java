/*
 * Value object that pairs a track with its queue position and a dimmed flag. Equality and hash
 * cover all three fields. So the same track at another position, or with the opposite flag, is a
 * different value.
 */
package unnamed;

import java.util.Objects;

/**
 * A queued song with its position in the queue; songs before the current one are dimmed.
 */
public final class SongPositionHolder {
    public final Track song;
    public final int position;
    public final boolean dimmed;

    public SongPositionHolder(Track song, int position, boolean dimmed) {
        this.song = song;
        this.position = position;
        this.dimmed = dimmed;
    }

    public final Track getSong() {
        return song;
    }

    public final int getPosition() {
        return position;
    }

    public final boolean isDimmed() {
        return dimmed;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SongPositionHolder)) {
            return false;
        }
        SongPositionHolder holder = (SongPositionHolder) other;
        // Objects.equals also accepts a null song on either side without throwing.
        return position == holder.position && dimmed == holder.dimmed && Objects.equals(song, holder.song);
    }

    @Override
    public int hashCode() {
        return Objects.hash(song, position, dimmed);
    }
}
