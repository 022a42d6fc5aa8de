/*
 * Function reference bound to one MusicService that calls its startSelf and returns Unit, giving
 * AutoStartExtension a way to start the service.
 */
package com.oblevik.app.service;

import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class StartSelfAction extends FunctionReference implements Function0
{
    public StartSelfAction(final Object receiver) {
        super(0, receiver, MusicService.class, "startSelf", "startSelf()V", 0);
    }
    
    @Override
    public Object invoke() {
        invokeStartSelf();
        return Unit.INSTANCE;
    }
    
    public final void invokeStartSelf() {
        ((MusicService)this.receiver).startSelf();
    }
}
