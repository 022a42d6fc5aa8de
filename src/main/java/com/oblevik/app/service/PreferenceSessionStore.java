/*
 * Saves and restores the playback session. The two queue orders go into the database through
 * queueDao, while the position, shuffle flag, repeat mode and playback time go into
 * SharedPreferences. save clears both stores when given null. restore rebuilds each Track from its
 * stored draft plus its artists, and returns null when nothing was saved, when the normal queue is
 * empty, or when any step throws. Errors in either direction are logged, not thrown.
 */
package com.oblevik.app.service;

import android.content.Context;
import android.content.SharedPreferences;

import com.oblevik.app.service.PlaybackController.RepeatMode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

import unnamed.Artist;
import kotlin.collections.CollectionsKt;
import unnamed.DaoProvider;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.PreferenceUtils;
import timber.log.Timber;
import unnamed.Track;
import unnamed.TrackDraft;
import app.cash.sqldelight.TransactionWithoutReturn;
import kotlin.Unit;

/**
 * Persists and restores the playback session (queues + position).
 */
public final class PreferenceSessionStore implements SessionStore
{
    public final @NotNull SharedPreferences prefs;
    public final @NotNull DaoProvider repository;
    public final @NotNull unnamed.PlaybackQueueQueries queueDao;

    /**
     * @param repository   Repository for loading queue data.
     */
    public PreferenceSessionStore(@NotNull Context context,
                                  @NotNull DaoProvider repository)
    {
        this.repository = repository;
        queueDao = repository.getQueueDao();
        prefs =
            PreferenceUtils.getPreferences(context);
    }

    @Override
    public void save(@Nullable PlaybackController.PlaybackSession session)
    {
        try {
            // A null session is stored as position -1, which restore reads as no session; the
            // other keys are reset to their defaults.
            if(session == null) {
                queueDao.clear();
                prefs.edit()
                    .putInt("current_song_position", -1)
                    .putBoolean("is_shuffled", false)
                    .putString("current_player_mode", "Off")
                    .putLong("current_player_position", 0L)
                    .apply();
            } else {
                PlaybackQueue.QueueState state = session.getQueueState();
                // The clear and all the inserts run inside this single queue transaction.
                queueDao.transaction(false,
                    new QueueWriter(state));

                // The preferences are written after the queue transaction, and apply() stores them
                // asynchronously. The repeat mode is stored by enum name and the position in
                // milliseconds, so 95 s is stored as 95000.
                prefs.edit()
                    .putInt("current_song_position", state.getCurrentPosition())
                    .putBoolean("is_shuffled", state.getShuffleMode())
                    .putString("current_player_mode", state.getRepeatMode().name())
                    .putLong("current_player_position",
                        Duration.toMillis(session.getPosition()))
                    .apply();
            }
        } catch(Throwable e) {
            Timber.Forest.e(e);
        }
    }

    @Override
    public @Nullable PlaybackController.PlaybackSession restore()
    {
        try {
            int startPosition = prefs.getInt("current_song_position", -1);

            // -1 is both the marker that save writes for no session and the default when the key
            // is missing.
            if(startPosition == -1) return null;

            List<Track> queue = loadQueue(false);

            // An empty normal queue counts as no session, even when a position was saved.
            if(queue.isEmpty()) return null;

            List<Track> shuffledQueue = loadQueue(true);

            boolean isShuffled = prefs.getBoolean("is_shuffled", false);

            // valueOf throws for a stored name that isn't a RepeatMode; the catch below turns that
            // into a null result.
            RepeatMode mode = RepeatMode.valueOf(
                prefs.getString("current_player_mode", "Off"));

            PlaybackQueue.QueueState state = new PlaybackQueue.QueueState(
                startPosition, queue, shuffledQueue, isShuffled, mode);

            // Turns the milliseconds written by save back into a Duration.
            long position = DurationKt.toDuration(
                prefs.getLong("current_player_position", 0L),
                DurationUnit.MILLISECONDS);

            return new PlaybackController.PlaybackSession(position, state, null);
        } catch(Throwable e) {
            Timber.Forest.e(e);
            return null;
        }
    }

    public static final class Companion
    {
        public Companion(DefaultConstructorMarker marker) { this(); }

        public Companion() {}
    }

    public static final PreferenceSessionStore.Companion companion =
        new PreferenceSessionStore.Companion(null);

    /**
     * Rewrites the table. It clears first, then inserts the normal queue with the flag false and
     * the shuffled queue with true, each in list order. Only track ids are stored; loadQueue
     * rebuilds the full tracks from them.
     */
    private void writeQueue(final TransactionWithoutReturn transaction, PlaybackQueue.QueueState state)
    {
        unnamed.PlaybackQueueQueries dao = queueDao;
        dao.clear();
        for(Track track : state.getNormalQueue())
            dao.insertItem(track.getId(),
                false);

        for(Track track : state.getShuffledQueue())
            dao.insertItem(track.getId(),
                true);
    }

    private class QueueWriter extends Lambda implements Function1
    {
        private final PlaybackQueue.QueueState state;

        QueueWriter(PlaybackQueue.QueueState state)
        { super(1); this.state = state; }

        public final void write(TransactionWithoutReturn transaction)
        { writeQueue(transaction, state); }

        @Override
        public Object invoke(Object o)
        { write((TransactionWithoutReturn)o); return Unit.INSTANCE; }
    }

    /**
     * Runs one artist query per track, so a queue of n tracks costs n + 1 queries. The capacity is
     * the draft count; collectionSizeOrDefault falls back to 10 only for a value that isn't a
     * collection.
     */
    public final List<Track> loadQueue(boolean shuffle)
    {
        List<TrackDraft> drafts =
            repository
                .getQueueDao().getQueue(shuffle)
                .executeAsList();

        List<Track> tracks = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(
            drafts, 10));

        for(TrackDraft trackDraft : drafts) {
            tracks.add(
                toTrack(trackDraft,
                    loadArtists(trackDraft)));
        }
        return tracks;
    }

    public final Track toTrack(TrackDraft trackDraft, List<Artist> artists)
    {
        // Copies each draft field in order and takes the artists from the separate query.
        return new Track(trackDraft.getId(),
            trackDraft.getMediaId(),
            trackDraft.getTitle(),
            artists,
            trackDraft.getAlbumId(),
            trackDraft.getAlbum(),
            trackDraft.getTrackNumber(),
            trackDraft.getDiscNumber(),
            trackDraft.getPath(),
            trackDraft.getDuration(),
            trackDraft.getYear(),
            trackDraft.getDateAdded(),
            trackDraft.getDateModified(),
            null);
    }

    public final @NotNull List<Artist> loadArtists(TrackDraft trackDraft)
    {
        // EntryFactory builds each Artist from the row's id, name, sort name and date added.
        return repository.queries()
            .getTrackArtists(trackDraft.getId(),
                EntryFactory.instance)
            .executeAsList();
    }
}
