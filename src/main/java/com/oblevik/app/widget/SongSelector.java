/*
 * Function object that pulls the current song out of a SongChangedEvent; SimpleWidget maps
 * song-change events through its shared INSTANCE.
 */
package com.oblevik.app.widget;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.SongChangedEvent;
import unnamed.Track;

public final class SongSelector extends Lambda<Track> implements Function1<SongChangedEvent, Track> {
   public static final SongSelector INSTANCE = new SongSelector();

   public SongSelector() {
      super(1);
   }

   @Override
   public final Track invoke(SongChangedEvent it) {
      return it.getCurrentSong();
   }
}
