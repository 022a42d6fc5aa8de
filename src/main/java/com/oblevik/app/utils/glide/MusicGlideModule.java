package com.oblevik.app.utils.glide;

import android.content.Context;

import com.bumptech.glide.a;
import com.bumptech.glide.b;
import com.bumptech.glide.module.AppGlideModule;

import unnamed.AppComponent;
import unnamed.GlideDelegate;
import unnamed.Intrinsics;
import unnamed.Registry;

public final class MusicGlideModule extends AppGlideModule {
   public GlideDelegate delegate;

   public MusicGlideModule() {
      // The delegate field is filled by this injection; getDelegate fails if the injection did not
      // set it.
      AppComponent.getInstance().inject(this);
   }

   @Override
   public void a(Context context, a glide, Registry registry) {
      this.getDelegate().registerComponents(context, glide, registry);
   }

   @Override
   public void b(Context context, b builder) {
      this.getDelegate().applyOptions(context, builder);
   }

   @Override
   public boolean c() {
      return false;
   }

   // Fails when the delegate has not been injected yet.
   public final GlideDelegate getDelegate() {
      GlideDelegate delegate = this.delegate;
      if (delegate != null) {
         return delegate;
      } else {
         Intrinsics.i("delegate");
         return null;
      }
   }
}
