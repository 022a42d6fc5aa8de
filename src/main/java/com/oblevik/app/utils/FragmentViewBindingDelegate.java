/*
 * Supplies a fragment's view binding on demand. The first read after a view exists runs the binder
 * function on that view and caches the result, and later reads reuse the cached binding. The
 * constructor hooks the fragment lifecycle so that, once the fragment is created, each new view
 * lifecycle owner gets a destroy observer. That observer empties the cache, so the next read binds
 * the new view.
 */
package com.oblevik.app.utils;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.DefaultLifecycleObserver;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;
import androidx.lifecycle.LifecycleOwner;
import kotlin.properties.ReadOnlyProperty;
import kotlin.Unit;
import androidx.viewbinding.ViewBinding;

public final class FragmentViewBindingDelegate<T extends ViewBinding> implements ReadOnlyProperty<Fragment, T> {
   public final Fragment fragment;
   public final Function1<View, T> viewBinder;
   public T binding;

   public FragmentViewBindingDelegate(Fragment fragment, Function1<? super View, ? extends T> viewBinder) {
      super();
      this.fragment = fragment;
      this.viewBinder = (Function1)viewBinder;
      // Lifecycle observers added after a state has already passed still receive the missed
      // callbacks, so onCreate runs even when the delegate is built late.
      fragment.getLifecycle().addObserver(new DefaultLifecycleObserver() {
         @Override
         public void onCreate(LifecycleOwner owner) {
            FragmentViewBindingDelegate.this.getFragment().getViewLifecycleOwnerLiveData().observe(FragmentViewBindingDelegate.this.getFragment(), new FunctionObserver(viewLifecycleOwner -> FragmentViewBindingDelegate.this.clearBindingOnDestroy((LifecycleOwner)viewLifecycleOwner)));
         }
      });
   }

   // Drops the cached binding once the given view lifecycle is destroyed.
   private Unit clearBindingOnDestroy(LifecycleOwner source) {
      source.getLifecycle().addObserver(new DefaultLifecycleObserver() {
         @Override
         public void onDestroy(LifecycleOwner owner) {
            FragmentViewBindingDelegate.this.binding = null;
         }
      });
      return Unit.INSTANCE;
   }

   public final Fragment getFragment() {
      return this.fragment;
   }

   @Override
   public T getValue(Fragment thisRef, KProperty<?> property) {
      T binding = this.binding;
      if (binding != null) {
         return binding;
      } else {
         // Every state except DESTROYED counts as at least INITIALIZED, so only a destroyed view
         // lifecycle reaches the throw below.
         Lifecycle.State state = this.fragment.getViewLifecycleOwner().getLifecycle().getCurrentState();
         if (!state.isAtLeast(Lifecycle.State.INITIALIZED)) {
            throw new IllegalStateException("Should not attempt to get bindings when Fragment views are destroyed.");
         } else {
            binding = this.viewBinder.invoke(thisRef.requireView());
            this.binding = binding;
            return binding;
         }
      }
   }
}
