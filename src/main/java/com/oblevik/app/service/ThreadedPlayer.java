/*
 * Wraps another controller so that its commands run on a supplied Executor. Each command wraps the
 * call to the delegate in a Runnable and returns at once. Queries and event streams skip the
 * executor and reach the delegate on the caller's thread. Commands keep their call order only as
 * far as the executor keeps task order, and a query can see the delegate before earlier commands
 * have run.
 */
package com.oblevik.app.service;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import unnamed.SongEvent;
import unnamed.QueueChanged;
import unnamed.PlaybackError;
import unnamed.SongChangedEvent;
import unnamed.TimestampChanged;
import unnamed.Track;
import unnamed.ShuffleChanged;
import io.reactivex.Observable;

/**
 * Player that runs every command on the given executor; queries and event streams go straight
 * to the delegate.
 *
 * @param delegate The delegate that plays music
 * @param executor Executor to do the commands on
 */
public final class ThreadedPlayer implements PlaybackController {
  /**
   * The wrapped controller, which the Runnables reach through delegateOf.
   */
  public final PlaybackController delegate;
  /**
   * Decides on which thread and in which order queued commands reach the delegate.
   */
  public final Executor executor;

  /**
   * Static accessor that the anonymous Runnables use to reach the delegate.
   */
  public static final PlaybackController delegateOf(ThreadedPlayer player) {
    return player.delegate;
  }

  @Override
  public void enqueue(List<Track> songs) {
    // The Runnable captures the songs reference, not a copy, so the delegate sees any changes the
    // caller makes to the list before the task runs.
    this.executor.execute(new Runnable() {
      @Override
      public final void run() {
        ThreadedPlayer.delegateOf(ThreadedPlayer.this).enqueue(songs);
      }
    });
  }

  @Override
  public void addNext(List<Track> songs) {
    this.executor.execute(new Runnable() {
      @Override
      public final void run() {
        ThreadedPlayer.delegateOf(ThreadedPlayer.this).addNext(songs);
      }
    });
  }

  @Override
  public void playShuffled(List<Track> songs) {
    this.executor.execute(new Runnable() {
      @Override
      public final void run() {
        ThreadedPlayer.delegateOf(ThreadedPlayer.this).playShuffled(songs);
      }
    });
  }

  @Override
  public void playItem(List<Track> tracks, Track track) {
    this.executor.execute(new Runnable() {
      @Override
      public final void run() {
        ThreadedPlayer.delegateOf(ThreadedPlayer.this).playItem(tracks, track);
      }
    });
  }

  @Override
  public void removeItem(int position) {
    // The position is fixed when the command is issued. If an earlier queued command changes the
    // queue first, the position is applied to the changed queue.
    this.executor.execute(new Runnable() {
      @Override
      public final void run() {
        ThreadedPlayer.delegateOf(ThreadedPlayer.this).removeItem(position);
      }
    });
  }

  @Override
  public void removeItems(Set<Long> ids) {
    this.executor.execute(new Runnable() {
      @Override
      public final void run() {
        ThreadedPlayer.delegateOf(ThreadedPlayer.this).removeItems(ids);
      }
    });
  }

  @Override
  public void seekToItem(int position) {
    this.executor.execute(new Runnable() {
      @Override
      public final void run() {
        ThreadedPlayer.delegateOf(ThreadedPlayer.this).seekToItem(position);
      }
    });
  }

  @Override
  public void moveItem(int from, int to) {
    this.executor.execute(new Runnable() {
      @Override
      public final void run() {
        ThreadedPlayer.delegateOf(ThreadedPlayer.this).moveItem(from, to);
      }
    });
  }

  @Override
  public void play() {
    this.executor.execute(new Runnable() {
      @Override
      public final void run() {
        ThreadedPlayer.delegateOf(ThreadedPlayer.this).play();
      }
    });
  }

  @Override
  public void pause() {
    this.executor.execute(new Runnable() {
      @Override
      public final void run() {
        ThreadedPlayer.delegateOf(ThreadedPlayer.this).pause();
      }
    });
  }

  @Override
  public boolean isPlaying() {
    // Runs on the caller's thread without waiting for queued commands, so right after play() it
    // may still return false.
    return this.delegate.isPlaying();
  }

  @Override
  public void restore() {
    this.executor.execute(new Runnable() {
      @Override
      public final void run() {
        ThreadedPlayer.delegateOf(ThreadedPlayer.this).restore();
      }
    });
  }

  @Override
  public void togglePlayPause() {
    this.executor.execute(new Runnable() {
      @Override
      public final void run() {
        ThreadedPlayer.delegateOf(ThreadedPlayer.this).togglePlayPause();
      }
    });
  }

  @Override
  public void next() {
    this.executor.execute(new Runnable() {
      @Override
      public final void run() {
        ThreadedPlayer.delegateOf(ThreadedPlayer.this).next();
      }
    });
  }

  @Override
  public void previous() {
    this.executor.execute(new Runnable() {
      @Override
      public final void run() {
        ThreadedPlayer.delegateOf(ThreadedPlayer.this).previous();
      }
    });
  }

  @Override
  public void seekTo(long pos) {
    this.executor.execute(new Runnable() {
      @Override
      public final void run() {
        ThreadedPlayer.delegateOf(ThreadedPlayer.this).seekTo(pos);
      }
    });
  }

  @Override
  public void setRepeatMode(RepeatMode value) {
    this.executor.execute(new Runnable() {
      @Override
      public final void run() {
        ThreadedPlayer.delegateOf(ThreadedPlayer.this).setRepeatMode(value);
      }
    });
  }

  @Override
  public void setShuffle(boolean enabled) {
    this.executor.execute(new Runnable() {
      @Override
      public final void run() {
        ThreadedPlayer.delegateOf(ThreadedPlayer.this).setShuffle(enabled);
      }
    });
  }

  @Override
  public Observable<QueueChanged> observeQueue() {
    // Streams are passed through untouched, so events arrive on whatever thread the delegate emits
    // them. Any thread switch is left to the subscriber.
    return this.delegate.observeQueue();
  }

  @Override
  public Observable<ShuffleChanged> observeShuffle() {
    return this.delegate.observeShuffle();
  }

  @Override
  public Observable<StateChanged> observePlaybackState() {
    return this.delegate.observePlaybackState();
  }

  @Override
  public Observable<TimestampChanged> observeProgress() {
    return this.delegate.observeProgress();
  }

  @Override
  public Observable<SongChangedEvent> observeTrack() {
    return this.delegate.observeTrack();
  }

  @Override
  public Observable<SongEvent> observeCompletions() {
    return this.delegate.observeCompletions();
  }

  @Override
  public Observable<PlaybackError> observeErrors() {
    return this.delegate.observeErrors();
  }

  @Override
  public Observable<ModeChangedEvent> observeRepeatMode() {
    return this.delegate.observeRepeatMode();
  }

  @Override
  public void saveState() {
    // Queued like the other commands, so with an executor that runs tasks in order, the saved
    // state includes every command issued before it.
    this.executor.execute(new Runnable() {
      @Override
      public final void run() {
        ThreadedPlayer.delegateOf(ThreadedPlayer.this).saveState();
      }
    });
  }

  @Override
  public void release() {
    // Queued like the others. This class keeps forwarding any command issued after it, in the same
    // way.
    this.executor.execute(new Runnable() {
      @Override
      public final void run() {
        ThreadedPlayer.delegateOf(ThreadedPlayer.this).release();
      }
    });
  }

  public ThreadedPlayer(PlaybackController delegate,
      Executor executor) {

    this.delegate = delegate;
    this.executor = executor;
  }
}
