/*
 * Configures Glide for the app by handing both component registration and builder options to an
 * injected delegate.
 */
package com.oblevik.app.utils.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.AppGlideModule;

import unnamed.AppComponent;
import unnamed.GlideDelegate;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.Registry;

public final class MusicGlideModule extends AppGlideModule {
   public GlideDelegate delegate;

   public MusicGlideModule() {
      // Injection fills the delegate field here, before Glide can call registerComponents or
      // applyOptions, which both read it through getDelegate.
      AppComponent.getInstance().inject(this);
   }

   @Override
   public void registerComponents(Context context, Glide glide, Registry registry) {
      this.getDelegate().registerComponents(context, glide, registry);
   }

   @Override
   public void applyOptions(Context context, GlideBuilder builder) {
      this.getDelegate().applyOptions(context, builder);
   }

   @Override
   public boolean isManifestParsingEnabled() {
      return false;
   }

   // Fails when the delegate has not been injected yet.
   public final GlideDelegate getDelegate() {
      GlideDelegate delegate = this.delegate;
      if (delegate != null) {
         return delegate;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("delegate");
         return null;
      }
   }
}
