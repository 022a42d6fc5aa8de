/*
 * An immutable player event carrying the track that became current and its position, with value
 * equality over both fields. getSong and getCurrentSong return the same field, as do getPosition
 * and getCurrentPosition.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SongChangedEvent extends PlayerEvent {

    public final Track song;

    public final int position;

    public SongChangedEvent(Track track, int position) {
        super(null);
        this.song = track;
        this.position = position;
    }
    public final Track getSong() {
        return this.song;
    }

    public final int getPosition() {
        return this.position;
    }

    public final int getCurrentPosition() {
        return this.position;
    }

    public final Track getCurrentSong() {
        return this.song;
    }

    @Override
    public boolean equals(Object obj) {
        if(this==obj){
            return true;
        }
        if(!(obj instanceof SongChangedEvent)){
            return false;
        }
        final SongChangedEvent songChangedEvent=(SongChangedEvent)obj;
        if(!Intrinsics.areEqual(this.song,songChangedEvent.song)){
            return false;
        }
        // Equal only when both songs match, compared null-aware through areEqual, and the
        // positions are the same.
        return this.position==songChangedEvent.position;

    }

    @Override
    public int hashCode() {
        // Hash is song.hashCode * 31 + position, so a song hash of 2 and position 5 give 67.
        // Unlike equals, this requires a non-null song.
        return (this.song.hashCode()*31)+Integer.hashCode(this.position);
    }

    @Override
    public String toString() {
        return "SongChanged(song="+this.song+", position="+this.position+')';
    }
}
