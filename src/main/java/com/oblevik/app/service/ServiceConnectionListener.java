/*
 * Links a service connection to the shared delegate. On connect it casts the binder to
 * MusicService.LocalBinder and installs that binder's player in ServiceBridge. On disconnect it
 * clears the delegate only if no bindings remain.
 */
package com.oblevik.app.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * ServiceConnection helper.
 */
public final class ServiceConnectionListener implements ServiceConnection {

  @Override
  public void onServiceConnected(ComponentName className, IBinder binder) {
    MusicService.LocalBinder localBinder = (MusicService.LocalBinder) binder;
    ServiceBridge.setDelegate(localBinder.getMusicPlayer());
  }

  @Override
  public void onServiceDisconnected(ComponentName name) {
    if (ServiceBridge.getBindings().isEmpty()) {
      ServiceBridge.setDelegate(null);
    }

  }
}
