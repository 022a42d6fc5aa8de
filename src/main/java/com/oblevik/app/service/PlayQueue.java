/*
 * Keeps a music play queue made of four parts: the tracks in the order they were added, an
 * optional shuffled play order stored as indices into those tracks, a play position and a repeat
 * mode. While the order is non-empty the queue counts as shuffled and the position counts entries
 * of the order; otherwise it indexes the tracks directly. The editing methods addNext, enqueue,
 * removeTracks and moveTrack change the active lists and move the position to follow the edit.
 * currentTrack, nextTrack and previousTrack read through whichever list is active. getState and
 * restoreState turn the whole queue into a QueueState and back.
 */
package com.oblevik.app.service;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import unnamed.ListExtensions;
import unnamed.Track;
import kotlin.collections.CollectionsKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Unit;

/**
 * Play queue that keeps the tracks in their original order and, while shuffled, a list of
 * indices into them in play order.
 */
public final class PlayQueue implements PlaybackQueue {

  public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
  /**
   * Tracks in their original order. replaceTracks and restoreState swap in a new list, so a
   * reference taken before those calls no longer reflects the queue.
   */
  public List<Track> items;
  // indices into items in play order; empty when not shuffled
  public List<Integer> shuffledOrder;
  /**
   * Index of the current track, or -1 when none is selected. While shuffled it counts entries in
   * shuffledOrder; otherwise it counts entries in items.
   */
  public int position;
  /**
   * Starts at Off. Within this class only nextTrack and getState read it.
   */
  public PlaybackController.RepeatMode repeatMode;

  public PlayQueue() {
    items = new ArrayList();
    shuffledOrder = new ArrayList();
    position = -1;
    repeatMode = PlaybackController.RepeatMode.Off;
  }

  /**
   * Static accessors that the local removal classes inside removeTracks use to reach this queue's
   * lists.
   */
  public static final List itemsOf(PlayQueue queue) {
    return queue.items;
  }

  public static final List shuffledOrderOf(PlayQueue queue) {
    return queue.shuffledOrder;
  }

  /**
   * Builds a fresh random permutation of 0..items.size()-1 without storing it, for example [2, 0,
   * 1] for three tracks; callers assign it to shuffledOrder. For an empty queue it returns an
   * empty list, which isShuffled reads as not shuffled.
   */
  public final List<Integer> createShuffledOrder() {
    List<Integer> shuffledOrder = CollectionsKt.toMutableList(CollectionsKt.getIndices((Collection) this.items));
    if (!shuffledOrder.isEmpty()) {
      Collections.shuffle(shuffledOrder);
    }

    return shuffledOrder;
  }

  /**
   * Maps each index of the play order to its track, which gives the tracks in play order. When not
   * shuffled the order is empty, and so is the result.
   */
  public final List<Track> getShuffledItems() {
    final Iterable<Integer> order = (Iterable<Integer>) this.shuffledOrder;
    final ArrayList<Track> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(order, 10));
    Iterator<Integer> iterator = order.iterator();

    while (iterator.hasNext()) {
      int index = ((Number) iterator.next()).intValue();
      result.add(this.items.get(index));
    }

    return result;
  }

  @Override
  public List<Track> getQueue() {
    // Both branches return a new list, so callers can change it without touching items. nextTrack
    // and previousTrack index this list with the position, which works because the list is in play
    // order.
    return this.isShuffled() ? this.getShuffledItems()
        : new ArrayList((Collection) this.items);
  }

  @Override
  public int getCurrentIndex() {
    return this.position;
  }

  public void setPosition(int value) {
    this.position = value;
  }

  @Override
  public QueueState getState() {
    // Stores copies of both track lists rather than the index order; restoreState rebuilds the
    // indices from the shuffled tracks.
    return new QueueState(this.getCurrentIndex(), new ArrayList((Collection) this.items),
        this.getShuffledItems(),
        this.isShuffled(), this.getRepeatMode());
  }

  @Override
  public void addNext(List<Track> songs) {
    // With no tracks or no selection, the call becomes a plain, unshuffled replacement of the
    // whole queue at position 0, and any tracks already held are discarded.
    if (!((Collection) this.items).isEmpty() && this.getCurrentIndex() != -1) {
      if (this.isShuffled()) {
        // The new tracks are appended to items, so their items indices start at the old size,
        // which is the last index plus one. With 4 tracks and 2 added, the new indices are 4 and
        // 5, and they go into the play order right after the current position.
        int shufflePartSize = CollectionsKt.getLastIndex(this.items);
        this.items.addAll((Collection) songs);
        Iterable indices = CollectionsKt.getIndices((Collection) songs);
        Collection<Integer> newOrder = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(indices, 10));
        Iterator iterator = indices.iterator();

        while (iterator.hasNext()) {
          int index = ((IntIterator) iterator).nextInt();
          newOrder.add(index + 1 + shufflePartSize);
        }

        this.shuffledOrder
            .addAll(this.getCurrentIndex() + 1, newOrder);
      } else {
        // Unshuffled, the tracks go into items right after the current one. The position stays
        // valid because the insertion comes after it.
        this.items.addAll(this.getCurrentIndex() + 1, (Collection) songs);
      }

    } else {
      this.replaceTracks(songs, false);
    }
  }

  @Override
  public void enqueue(List<Track> songs) {
    // Recorded before the append so that the loop below visits exactly the items indices of the
    // new tracks.
    int oldSize = this.items.size();
    this.items.addAll((Collection) songs);
    if (this.isShuffled()) {
      // appended tracks are played after the current shuffled order
      for (int index = oldSize; index < this.items.size(); index++) {
        this.shuffledOrder.add(index);
      }
    }

    // A queue with no selection starts at its first entry once tracks are appended.
    if (this.getCurrentIndex() == -1) {
      this.setPosition(0);
    }

  }

  @Override
  public PlaybackController.RepeatMode getRepeatMode() {
    return this.repeatMode;
  }

  @Override
  public void setRepeatMode(PlaybackController.RepeatMode value) {
    this.repeatMode = value;
  }

  @Override
  public boolean isShuffled() {
    // No separate flag is kept: shuffle state is derived from the order being non-empty, so
    // shuffling an empty queue leaves it unshuffled.
    return !this.shuffledOrder.isEmpty();
  }

  @Override
  public void setShuffleMode(boolean shuffled) {
    // Returns early when the requested mode is already active, so a repeated call does not
    // reshuffle.
    if (shuffled == !this.shuffledOrder.isEmpty()) {
      return;
    }

    if (shuffled) {
      List<Integer> newOrder = createShuffledOrder();
      // Put current song in position zero
      if (newOrder.remove((Integer) this.getCurrentIndex())) {
        newOrder.add(0, this.getCurrentIndex());
      }
      this.shuffledOrder = newOrder;
      // Position 0 of the new order is the current track, so playback carries on without a jump.
      // With nothing selected, position stays -1.
      if (this.getCurrentIndex() != -1) {
        this.setPosition(0);
      }
    } else {
      // The play position is turned back into an items index before the order is dropped.
      // Reversing these two steps would lose the mapping. With nothing selected it stays -1.
      if (this.getCurrentIndex() != -1) {
        // Continuing that example, position 1 in [2, 3, 0, 1] becomes items index 3.
        this.setPosition(this.shuffledOrder.get(this.getCurrentIndex()));
      }
      this.shuffledOrder = new ArrayList();
    }

  }

  @Override
  public void replaceTracks(List<Track> songs, boolean shuffled) {
    // Copies the given list, so later changes to the caller's list do not reach the queue.
    this.items = new ArrayList<>((Collection) songs);
    this.shuffledOrder.clear();
    if (shuffled) {
      // createShuffledOrder reads items, so items has to be replaced first for the order to match
      // the new tracks.
      this.shuffledOrder = this.createShuffledOrder();
    }

    // The position is reset to 0 even for an empty list; currentTrack then returns null because 0
    // is not below a size of 0.
    this.setPosition(0);
  }

  @Override
  public Track currentTrack() {
    if (this.getCurrentIndex() >= 0 && this.getCurrentIndex() < this.items.size()) {
      int index;
      if (this.isShuffled()) {
        // While shuffled, the position is mapped through the order first, so position 0 with the
        // order [2, 3, 0, 1] returns items[2].
        index = this.shuffledOrder.get(this.getCurrentIndex());
      } else {
        index = this.getCurrentIndex();
      }

      return this.items.get(index);
    } else {
      return null;
    }
  }

  @Override
  public Track previousTrack() {
    List<Track> tracks = this.getQueue();
    // At position 0 or -1 it returns null and leaves the position unchanged, whatever the repeat
    // mode; there is no wrap to the end.
    if (this.getCurrentIndex() <= 0) {
      return null;
    } else {
      this.setPosition(this.getCurrentIndex() - 1);
      return tracks.get(this.getCurrentIndex());
    }
  }

  @Override
  public Track nextTrack(boolean forceNext) {
    List<Track> tracks = this.getQueue();
    if (tracks.isEmpty()) {
      return null;
    }
    // Take three tracks at position 2. Off returns null and keeps the position, All wraps to 0,
    // and One repeats 2 unless forceNext is set, in which case it acts like Off. From position -1,
    // Off and All start at 0, while One without forceNext returns null.
    boolean hasPlayedLast = this.getCurrentIndex() >= CollectionsKt.getLastIndex(tracks);
    int nextIndex = 0;
    switch (this.getRepeatMode()) {
      case Off:
        if (hasPlayedLast) {
          nextIndex = -1;
        } else {
          nextIndex = this.getCurrentIndex() + 1;
        }
        break;
      case All:
        if (!hasPlayedLast) {
          nextIndex = this.getCurrentIndex() + 1;
        }
        break;
      case One:
        if (!forceNext) {
          nextIndex = this.getCurrentIndex();
        } else if (hasPlayedLast) {
          nextIndex = -1;
        } else {
          nextIndex = this.getCurrentIndex() + 1;
        }
        break;
      default:
        throw new NoWhenBranchMatchedException();
    }

    // -1 means there is no next track. The position is written only when a track is returned.
    if (nextIndex == -1) {
      return null;
    } else {
      this.setPosition(nextIndex);
      return tracks.get(nextIndex);
    }
  }

  @Override
  public boolean removeTracks(Set<Integer> positions) {
    // 유효성 채크
    Collection<Integer> validPositions = new ArrayList<>();
    Iterator<Integer> iterator = positions.iterator();
    while (iterator.hasNext()) {
      Integer element = iterator.next();
      int value = ((Number) element).intValue();
      // Positions outside items are dropped, and the Set already rules out duplicates, so each
      // position is removed at most once.
      if (value >= 0 && value < this.items.size()) {
        validPositions.add(element);
      }
    }
    // Sorting in ascending order lets the loop below lower each later position by the number of
    // removals made before it.
    List<Integer> sortedPositions = CollectionsKt.sorted(validPositions);

    // Used while shuffled, where the argument is a play position. It removes that entry from the
    // order, removes the track that entry pointed to from items, then lowers every larger index so
    // the order still names the same tracks. For example, removing position 0 from the order [1,
    // 2, 0] deletes items index 1 and leaves [1, 0].
    final class RemoveFromBoth extends Lambda implements Function1 {
      public RemoveFromBoth() {
        super(1);
      }

      public final void remove(int id) {
        // Passing an int selects List.remove by index, which returns the removed items index.
        int position = ((Number) shuffledOrderOf(PlayQueue.this).remove(id)).intValue();
        itemsOf(PlayQueue.this).remove(position);
        // indices behind the removed track move down by one
        List<Integer> order = (List<Integer>) shuffledOrderOf(PlayQueue.this);
        for (int i = 0; i < order.size(); i++) {
          if (order.get(i) > position) {
            order.set(i, order.get(i) - 1);
          }
        }
      }

      @Override
      public Object invoke(Object value) {
        this.remove(((Number) value).intValue());
        return Unit.INSTANCE;
      }
    }

    // Used while not shuffled, where play positions and items indices are the same.
    final class RemoveFromItems extends Lambda implements Function1 {
      public RemoveFromItems() {
        super(1);
      }

      public final void remove(int id) {
        itemsOf(PlayQueue.this).remove(id);
      }

      @Override
      public Object invoke(Object value) {
        this.remove(((Number) value).intValue());
        return Unit.INSTANCE;
      }
    }

    Function1 remove = this.isShuffled() ? new RemoveFromBoth() : new RemoveFromItems();
    int size = sortedPositions.size();
    for (int i = 0; i < size; i++) {
      // earlier removals shifted the later positions down
      int index = ((Number) sortedPositions.get(i)).intValue() - i;
      remove.invoke(index);
      // If the current track itself is removed, the position is kept, so it now names the track
      // that followed it. For five tracks at position 4, removing {1, 3} lowers the position to 3
      // and then to 2.
      if (this.getCurrentIndex() > index) {
        this.setPosition(this.getCurrentIndex() - 1);
      }
    }

    // A position left past the end ends as -1. For example, removing the last of three tracks
    // while it was current leaves position 2 with a last index of 1.
    if (this.getCurrentIndex() < 0 || this.getCurrentIndex() > CollectionsKt.getLastIndex(this.items)) {
      this.setPosition(-1);
    }

    // Reports whether any in-range position was given, whatever happened to the position.
    return !sortedPositions.isEmpty();
  }

  @Override
  public Track selectTrack(int index) {
    if (index >= 0 && index < this.items.size()) {
      // index is checked against items, but while shuffled currentTrack reads it as a play position.
      this.setPosition(index);
      return this.currentTrack();
    } else {
      return null;
    }
  }

  // move track from-to
  @Override
  public boolean moveTrack(int from, int to) {
    // While shuffled, only the play order is rearranged and items keeps its original order;
    // otherwise items itself moves. Either way, from and to are counted the same way as the
    // position.
    List list = this.isShuffled() ? this.shuffledOrder : this.items;
    boolean wasMoved = ListExtensions.move(list, from, to);
    if (wasMoved) {
      // Moving 1 to 3 with position 1 gives 3. With position 2 or 3 it gives one less. Moving 3
      // to 1 with position 3 gives 1, and with position 1 or 2 one more. Other positions are kept.
      if (this.getCurrentIndex() >= from && this.getCurrentIndex() <= to) {
        int newPosition;
        if (this.getCurrentIndex() == from) {
          newPosition = to;
        } else {
          if (!(from + 1 <= this.getCurrentIndex() && this.getCurrentIndex() <= to)) {
            throw new IllegalStateException(
                "State in not handled: " + this.getCurrentIndex() + ", from = " + from
                    + ", to = " + to);
          }

          newPosition = this.getCurrentIndex() - 1;
        }

        this.setPosition(newPosition);
      } else if (this.getCurrentIndex() <= from && this.getCurrentIndex() >= to) {
        this.setPosition(this.getCurrentIndex() == from ? to : this.getCurrentIndex() + 1);
      } else {
        this.setPosition(this.getCurrentIndex());
      }
    }

    return wasMoved;
  }

  @Override
  public void restoreState(QueueState initialState) {
    // The saved play order is rebuilt from the shuffled queue, each track taking the first
    // unused items index that holds it, and the stored position is then read against that order.
    this.items = new ArrayList((Collection) initialState.getNormalQueue());
    this.shuffledOrder = new ArrayList();
    if (initialState.getShuffleMode()) {
      // A working copy in which used entries are set to null, so that duplicate tracks map to
      // distinct indices. For example, items [A, B, A] with shuffled [A, A, B] gives the order [0,
      // 2, 1]. Every shuffled track has to occur in items, because otherwise indexOf gives -1 and
      // set throws.
      List<Track> unused = new ArrayList<>(this.items);
      for (Track track : initialState.getShuffledQueue()) {
        int index = unused.indexOf(track);
        unused.set(index, null);
        this.shuffledOrder.add(index);
      }
    }
    this.setRepeatMode(initialState.getRepeatMode());
    // Applied last and as stored, without a range check against the rebuilt lists.
    this.setPosition(initialState.getCurrentPosition());
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker constructorMarker) {
      this();
    }
  }
}
