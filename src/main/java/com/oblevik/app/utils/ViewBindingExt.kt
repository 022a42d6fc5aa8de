/*
 * Lets a fragment call viewBindingDelegate as an extension, forwarding itself and the binder to
 * FragmentViewBindingDelegateKt.
 */
package com.oblevik.app.utils

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

fun <T : ViewBinding> Fragment.viewBindingDelegate(binder: (View) -> T): FragmentViewBindingDelegate<T> =
    FragmentViewBindingDelegateKt.viewBindingDelegate(this, binder)
