/*
 * Function object that reads the playing flag from a StateChanged event; SimpleWidget maps state
 * changes through its shared INSTANCE.
 */
package com.oblevik.app.widget;

import com.oblevik.app.service.StateChanged;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IsPlayingSelector extends Lambda<Boolean> implements Function1<StateChanged, Boolean> {
   public static final IsPlayingSelector INSTANCE = new IsPlayingSelector();

   public IsPlayingSelector() {
      super(1);
   }

   @Override
   public final Boolean invoke(StateChanged it) {
      return it.isPlaying();
   }
}
