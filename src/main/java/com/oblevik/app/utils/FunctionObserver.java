/*
 * Adapts a Kotlin one-argument function into a LiveData Observer, passing each changed value to
 * the function and ignoring its return value.
 */
package com.oblevik.app.utils;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public FunctionObserver(Function1 function) {
        super();
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    /**
     * Two observers compare equal when the other is both an Observer and a FunctionAdapter
     * wrapping an equal function, so an observer built around the same function matches this one;
     * hashCode follows the same function.
     */
    @Override
    public final boolean equals(Object other) {
        boolean equal = true;
        if (other instanceof Observer && other instanceof FunctionAdapter) {
            if (!Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate())) {
                equal = false;
            }

            return equal;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }
}
