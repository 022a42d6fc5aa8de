/*
 * Offers a static factory that builds a FragmentViewBindingDelegate from a fragment and a binder
 * function, so callers skip the generic constructor call.
 */
package com.oblevik.app.utils;

import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;
import androidx.viewbinding.ViewBinding;

public final class FragmentViewBindingDelegateKt {
   public static final <T extends ViewBinding> FragmentViewBindingDelegate<T> viewBindingDelegate(Fragment fragment, Function1<? super View, ? extends T> viewBinder) {
      return new FragmentViewBindingDelegate<>(fragment, viewBinder);
   }
}
