package com.quavovex.component;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for providerContext. Every get() asks the module, which returns its one context.
 */
public final class AppModule_ProviderContextFactory implements Factory<Context> {
  private final AppModule module;

  public AppModule_ProviderContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.providerContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(AppModule module) {
    return new AppModule_ProviderContextFactory(module);
  }
}
