/*
 * Renders a home-screen widget with the current track's title and duration and with previous,
 * play/pause and next buttons. updateWidgets reads one song event and one playback-state event,
 * each with a one-second wait and a fallback of no song or not playing. It zips them into a State,
 * builds fresh RemoteViews from that state and pushes them to the given widget ids.
 */
package com.oblevik.app.widget;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.support.v4.media.session.PlaybackStateCompat;
import android.widget.RemoteViews;

import androidx.media.session.MediaButtonReceiver;

import com.oblevik.app.main.MainActivity;
import com.oblevik.app.service.PlayerEvents;
import com.oblevik.app.service.StateChanged;

import java.util.concurrent.TimeUnit;

import unnamed.BaseWidgetProvider;
import unnamed.DrawableIds;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LayoutIds;
import java.util.Optional;
import io.reactivex.Single;
import unnamed.SongChangedEvent;
import unnamed.StringIds;
import unnamed.TimeFormatter;
import unnamed.Track;
import unnamed.ViewIds;
import io.reactivex.Observable;
import timber.log.Timber;

public final class SimpleWidget extends BaseWidgetProvider {
   public final void bindControls(RemoteViews views, Context context, boolean isPlaying) {
      views.setImageViewResource(ViewIds.PREV_BUTTON, DrawableIds.PREV);
      views.setImageViewResource(ViewIds.NEXT_BUTTON, DrawableIds.NEXT);
      // The button shows the action a tap performs: while playing it shows the pause icon,
      // otherwise the play icon.
      int play = isPlaying ? DrawableIds.PAUSE : DrawableIds.PLAY;
      views.setImageViewResource(ViewIds.PLAY_PAUSE_BUTTON, play);
      // Each pending intent delivers a media button event carrying the given playback action, so
      // the player handles taps on these buttons.
      PendingIntent previousAction = MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS);
      views.setOnClickPendingIntent(ViewIds.PREV_BUTTON, previousAction);
      PendingIntent nextAction = MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_SKIP_TO_NEXT);
      views.setOnClickPendingIntent(ViewIds.NEXT_BUTTON, nextAction);
      PendingIntent togglePlayPause = MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_PLAY_PAUSE);
      views.setOnClickPendingIntent(ViewIds.PLAY_PAUSE_BUTTON, togglePlayPause);
   }

   public final void bindTexts(Context context, Track track, RemoteViews views) {
      String title = track != null ? track.getTitle() : null;
      if (title == null) {
         title = context.getString(StringIds.UNKNOWN_TRACK);
      }

      // Duration falls back to the generic label both when there is no track and when the
      // formatter returns null; a null track therefore shows the unknown-track title with that
      // label.
      String duration = track != null ? TimeFormatter.format(context, track.getDuration()) : null;
      if (duration == null) {
         duration = context.getString(StringIds.GENERAL_DURATION);
      }

      views.setTextViewText(ViewIds.TITLE_TEXT, title);
      views.setTextViewText(ViewIds.DURATION_TEXT, duration);
   }

   public final void bindOpenAppIntent(RemoteViews views, Context context) {
      PendingIntent openAppIntent = MainActivity.Companion.createPendingIntent(context);
      views.setOnClickPendingIntent(ViewIds.WIDGET_ROOT, openAppIntent);
   }

   @Override
   @SuppressLint("CheckResult")
   public void updateWidgets(Context context, PlayerEvents events, int[] appWidgetIds) {
      Single<State> state = buildState(events);
      // Views are built only after the state Single succeeds, and missing events cannot fail it
      // because both source streams substitute fallback values.
      Single<RemoteViews> views = state.flatMap(current -> buildViews(context, current.getSong(), current.isPlaying()));
      // The same views go to every id in the array; any remaining error is only logged, so the
      // widgets keep their previous content.
      views.subscribe(remoteViews -> AppWidgetManager.getInstance(context).updateAppWidget(appWidgetIds, remoteViews), error -> Timber.Forest.e(error));
   }

   public final Single<State> buildState(PlayerEvents events) {
      Single<Optional<Track>> song = songStream(events);
      Single<Boolean> playing = playingStream(events);
      // An empty Optional becomes a null song, which bindTexts renders as the unknown-track title
      // with the default duration.
      return Single.zip(song, playing, (currentSong, isPlaying) -> new State((Track)currentSong.orElse(null), isPlaying));
   }

   public final Single<RemoteViews> buildViews(Context context, Track song, boolean isPlaying) {
      return Single.fromCallable(() -> createRemoteViews(context, this, isPlaying, song));
   }

   public static final RemoteViews createRemoteViews(Context context, SimpleWidget widget, boolean isPlaying, Track song) {
      // A new RemoteViews is inflated from the widget layout on each update, so every update sets
      // all the buttons, the texts and the open-app intent again.
      RemoteViews views = new RemoteViews(context.getPackageName(), LayoutIds.SIMPLE_WIDGET);
      widget.bindControls(views, context, isPlaying);
      widget.bindTexts(context, song, views);
      widget.bindOpenAppIntent(views, context);
      return views;
   }

   // Falls back to "not playing" when the stream fails.
   public final Single<Boolean> playingStream(PlayerEvents events) {
      // The one-second timeout errors if no state event arrives in time, take(1) keeps only the
      // first event, and singleOrError errors if the stream completes empty. Each of these errors
      // becomes false, so a silent player shows the play icon.
      Observable<StateChanged> stateChanges = events.stateChanges().timeout(1L, TimeUnit.SECONDS);
      Function1 isPlayingSelector = IsPlayingSelector.INSTANCE;
      return stateChanges.map(event -> (Boolean)isPlayingSelector.invoke(event)).take(1L).singleOrError().onErrorReturnItem(Boolean.FALSE);
   }

   // Falls back to an empty song when the stream fails.
   public final Single<Optional<Track>> songStream(PlayerEvents events) {
      Observable<SongChangedEvent> songChanges = events.songChanges().timeout(1L, TimeUnit.SECONDS);
      Function1 songSelector = SongSelector.INSTANCE;
      // The timeout and first-item rules match playingStream; a null current song also fails the
      // map under RxJava's null ban, so it too ends as Optional.empty().
      Single firstSong = songChanges.map(event -> (Track)songSelector.invoke(event)).take(1L).singleOrError();
      Function1 optionalSongSelector = OptionalSongSelector.INSTANCE;
      return firstSong.map(song -> (Optional)optionalSongSelector.invoke(song)).onErrorReturnItem(Optional.empty());
   }

   public static final class State {
      public final Track song;
      public final boolean isPlaying;

      public State(Track song, boolean isPlaying) {
         this.song = song;
         this.isPlaying = isPlaying;
      }

      public final Track getSong() {
         return this.song;
      }

      public final boolean isPlaying() {
         return this.isPlaying;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof State)) {
            return false;
         } else {
            State state = (State)other;
            if (!Intrinsics.areEqual(this.song, state.song)) {
               return false;
            } else {
               return this.isPlaying == state.isPlaying;
            }
         }
      }

      @Override
      public int hashCode() {
         Track song = this.song;
         int songHash;
         if (song == null) {
            songHash = 0;
         } else {
            songHash = song.hashCode();
         }

         int playingHash = Boolean.hashCode(this.isPlaying);
         // Example: a null song with isPlaying true gives 0 * 31 + Boolean.hashCode(true) = 1231,
         // so states equal by song and flag hash alike.
         return songHash * 31 + playingHash;
      }

      @Override
      public String toString() {
         Track song = this.song;
         boolean playing = this.isPlaying;
         return "State(song=" + song + ", isPlaying=" + playing + ")";
      }
   }
}
