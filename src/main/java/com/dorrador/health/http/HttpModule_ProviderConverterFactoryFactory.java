/*
 * Dagger factory that asks HttpModule for the Gson converter factory on each get() call, with a
 * static create helper.
 */
package com.dorrador.health.http;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Converter;

public final class HttpModule_ProviderConverterFactoryFactory
    implements Factory<Converter.Factory> {
  private final HttpModule module;

  public HttpModule_ProviderConverterFactoryFactory(HttpModule module) {
    this.module = module;
  }

  @Override
  public Converter.Factory get() {
    // checkNotNull throws NullPointerException carrying this message if the module method returns
    // null.
    return Preconditions.checkNotNull(
        module.providerConverterFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Converter.Factory> create(HttpModule module) {
    return new HttpModule_ProviderConverterFactoryFactory(module);
  }
}
