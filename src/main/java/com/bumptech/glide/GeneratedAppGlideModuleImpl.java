/*
 * Adapts MusicGlideModule to GeneratedAppGlideModule. The constructor creates one module instance,
 * and applyOptions, registerComponents and isManifestParsingEnabled pass their arguments and
 * results through to it unchanged.
 */
package com.bumptech.glide;

import android.content.Context;

import com.oblevik.app.utils.glide.MusicGlideModule;

import java.util.Collections;
import java.util.Set;

@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final MusicGlideModule appGlideModule;

  public GeneratedAppGlideModuleImpl(Context context) {
    appGlideModule = new MusicGlideModule();
  }

  @Override
  public void applyOptions(Context context, GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(Context context, Glide glide, Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @Override
  public Set<Class<?>> getExcludedModuleClasses() {
    // No module classes are excluded, so an empty set is returned.
    return Collections.emptySet();
  }

  @Override
  GeneratedRequestManagerFactory getRequestManagerFactory() {
    // Each call builds a new factory that produces GlideRequests.
    return new GeneratedRequestManagerFactory();
  }
}
