package com.oblevik.app.service;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.Binding;
import unnamed.CurrentItemChanged;
import unnamed.QueueChanged;
import unnamed.QueueItemsChanged;
import unnamed.SongChangedEvent;
import unnamed.TimestampChanged;
import unnamed.Track;
import unnamed.VolumeChanged;
import unnamed.a31;
import unnamed.rn1;
import unnamed.u5;
import unnamed.w40;

/**
 * Player that forwards commands to the bound music service and drops them while no service is
 * connected.
 *
 * @param provider Source of the player event streams
 */
@SuppressLint({"CheckResult"})
public final class ServiceBridge implements
    PlaybackController {

  public static final ServiceBridge.Companion Companion = new ServiceBridge.Companion((w40) null);
  // Shared by every instance. It is set when the service connects and cleared once the last
  // binding is removed, so commands sent before connecting are dropped.
  public static PlaybackController delegate;
  // Every open binding, matched by context and connection. The delegate stays while any remain.
  public static final HashSet<ServiceBridge.ServiceBinding> bindings = new HashSet<>();
  public final PlayerEvents provider;

  public static final void access$setDelegate$cp(PlaybackController value) {
    delegate = value;
  }

  public static final HashSet access$getBindings$cp() {
    return bindings;
  }

  @Override
  public rn1<QueueChanged> observeQueue() {
    // Event streams come from provider, not from the delegate, so they can be subscribed to before
    // the service connects.
    return this.provider.queueChanges().R(u5.a());
  }

  @Override
  public rn1<CurrentItemChanged> observeCurrentItem() {
    return this.provider.currentItemChanges().R(u5.a());
  }

  @Override
  public rn1<StateChanged> observePlaybackState() {
    return this.provider.stateChanges().R(u5.a());
  }

  @Override
  public rn1<VolumeChanged> observeVolume() {
    return this.provider.volumeChanges().R(u5.a());
  }

  @Override
  public rn1<SongChangedEvent> observeTrack() {
    return this.provider.trackChanges().R(u5.a());
  }

  @Override
  public rn1<PlayerError> observeErrors() {
    return this.provider.errorChanges().R(u5.a());
  }

  @Override
  public rn1<QueueItemsChanged> observeQueueItems() {
    return this.provider.queueItemChanges().R(u5.a());
  }

  @Override
  public rn1<TimestampChanged> observeProgress() {
    return this.provider.progressChanges().R(u5.a());
  }

  @Override
  public void enqueue(List<Track> songs) {
    // The shared field is read once, so clearing it between the null check and the call cannot
    // raise a NullPointerException. Every command below follows the same pattern.
    PlaybackController delegate = ServiceBridge.delegate;
    if (delegate != null) {
      delegate.enqueue(songs);
    }

  }

  @Override
  public void addNext(List<Track> songs) {
    PlaybackController delegate = ServiceBridge.delegate;
    if (delegate != null) {
      delegate.addNext(songs);
    }

  }

  @Override
  public void setQueue(List<Track> songs) {
    PlaybackController delegate = ServiceBridge.delegate;
    if (delegate != null) {
      delegate.setQueue(songs);
    }

  }

  @Override
  public void playItem(List<Track> tracks, Track track) {
    PlaybackController delegate = ServiceBridge.delegate;
    if (delegate != null) {
      delegate.playItem(tracks, track);
    }

  }

  @Override
  public void removeItem(int n) {
    PlaybackController delegate = ServiceBridge.delegate;
    if (delegate != null) {
      delegate.removeItem(n);
    }

  }

  @Override
  public void removeItems(Set<Long> ids) {
    PlaybackController delegate = ServiceBridge.delegate;
    if (delegate != null) {
      delegate.removeItems(ids);
    }

  }

  @Override
  public void seekToItem(int n) {
    PlaybackController delegate = ServiceBridge.delegate;
    if (delegate != null) {
      delegate.seekToItem(n);
    }

  }

  @Override
  public void moveItem(int from, int to) {
    PlaybackController delegate = ServiceBridge.delegate;
    if (delegate != null) {
      delegate.moveItem(from, to);
    }

  }

  @Override
  public void play() {
    PlaybackController delegate = ServiceBridge.delegate;
    if (delegate != null) {
      delegate.play();
    }

  }

  @Override
  public void pause() {
    PlaybackController delegate = ServiceBridge.delegate;
    if (delegate != null) {
      delegate.pause();
    }

  }

  @Override
  public boolean isPlaying() {
    PlaybackController delegate = ServiceBridge.delegate;
    // Reports false while no service is connected.
    return delegate != null ? delegate.isPlaying() : false;
  }

  @Override
  public void resume() {
    PlaybackController delegate = ServiceBridge.delegate;
    if (delegate != null) {
      delegate.resume();
    }

  }

  @Override
  public void stop() {
    PlaybackController delegate = ServiceBridge.delegate;
    if (delegate != null) {
      delegate.stop();
    }

  }

  @Override
  public void next() {
    PlaybackController delegate = ServiceBridge.delegate;
    if (delegate != null) {
      delegate.next();
    }

  }

  @Override
  public void previous() {
    PlaybackController delegate = ServiceBridge.delegate;
    if (delegate != null) {
      delegate.previous();
    }

  }

  @Override
  public void seekTo(long pos) {
    PlaybackController delegate = ServiceBridge.delegate;
    if (delegate != null) {
      delegate.seekTo(pos);
    }

  }

  @Override
  public void setRepeatMode(RepeatMode value) {
    PlaybackController delegate = ServiceBridge.delegate;
    if (delegate != null) {
      delegate.setRepeatMode(value);
    }

  }

  @Override
  public void setShuffle(boolean b) {
    PlaybackController delegate = ServiceBridge.delegate;
    if (delegate != null) {
      delegate.setShuffle(b);
    }

  }

  @Override
  public void reset() {
    PlaybackController delegate = ServiceBridge.delegate;
    if (delegate != null) {
      delegate.reset();
    }

  }

  @Override
  public void close() {
    PlaybackController delegate = ServiceBridge.delegate;
    if (delegate != null) {
      delegate.close();
    }

  }

  public ServiceBridge(PlayerEvents provider) {
    this.provider = provider;
  }

  public static final class Companion {
    public final Binding bind(Context context) {

      // Each call creates a fresh connection, so binding twice from one context adds two distinct
      // entries, and both must be unbound.
      ServiceConnectionListener connection = new ServiceConnectionListener();
      Intent intent = new Intent(context, MusicService.class);
      // Starting the service before binding keeps it running after every client unbinds.
      // BIND_AUTO_CREATE creates it if needed.
      context.startService(intent);
      context.bindService(intent, connection,
          Context.BIND_AUTO_CREATE);
      ServiceBinding binding = new ServiceBinding(context, connection);
      ServiceBridge.access$getBindings$cp().add(binding);
      return binding;
    }

    public final void unbind(Binding binding) {

      // Only bindings made by bind are accepted. Other types throw before anything changes.
      if (binding instanceof ServiceBinding) {
        ServiceBinding serviceBinding = (ServiceBinding) binding;
        serviceBinding.getContext().unbindService(serviceBinding.getConnection());
      } else {
        throw new IllegalArgumentException(
            "Wrong type of binding: " + binding.getClass());
      }

      ServiceBridge.access$getBindings$cp().remove(binding);
      // The delegate is kept while other bindings still use it.
      if (ServiceBridge.access$getBindings$cp().isEmpty()) {
        ServiceBridge.access$setDelegate$cp((PlaybackController) null);
      }

    }

    public Companion() {
    }

    public Companion(w40 constructorMarker) {
      this();
    }
  }

  public static final class ServiceBinding implements Binding {
    public final Context context;
    public final ServiceConnection connection;

    public ServiceBinding(Context context,
        ServiceConnection connection) {

      this.context = context;
      this.connection = connection;
    }

    public final ServiceConnection getConnection() {
      return this.connection;
    }

    public final Context getContext() {
      return this.context;
    }

    @Override
    public boolean equals(Object other) {
      if (this != other) {
        if (other instanceof ServiceBridge.ServiceBinding) {
          ServiceBridge.ServiceBinding binding = (ServiceBridge.ServiceBinding) other;
          // Equality and the hash both use context and connection, so remove finds an entry
          // through any equal binding.
          if (a31.a(this.context, binding.context) && a31.a(this.connection, binding.connection)) {
            return true;
          }
        }
        return false;
      } else {
        return true;
      }

    }

    @Override
    public int hashCode() {
      // Both fields must be non-null, or hashing into the set throws.
      return this.context.hashCode() * 31 + this.connection.hashCode();
    }

    @Override
    public String toString() {
      return "ServiceBinding(context=" + this.context
          + ", connection=" + this.connection + ")";
    }
  }
}
