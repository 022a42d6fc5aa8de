/*
 * Function object that wraps a track with Optional.of; SimpleWidget uses it to turn the first song
 * into a present Optional, and a null track makes Optional.of throw.
 */
package com.oblevik.app.widget;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import java.util.Optional;
import unnamed.Track;

public final class OptionalSongSelector extends Lambda<Optional<Track>> implements Function1<Track, Optional<Track>> {
   public static final OptionalSongSelector INSTANCE = new OptionalSongSelector();

   public OptionalSongSelector() {
      super(1);
   }

   @Override
   public final Optional<Track> invoke(Track song) {
      return Optional.of(song);
   }
}
