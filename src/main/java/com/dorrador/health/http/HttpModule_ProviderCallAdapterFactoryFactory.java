/*
 * Dagger factory that asks HttpModule for the RxJava call adapter factory on each get() call, with
 * a static create helper.
 */
package com.dorrador.health.http;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.CallAdapter;

public final class HttpModule_ProviderCallAdapterFactoryFactory
    implements Factory<CallAdapter.Factory> {
  private final HttpModule module;

  public HttpModule_ProviderCallAdapterFactoryFactory(HttpModule module) {
    this.module = module;
  }

  @Override
  public CallAdapter.Factory get() {
    // checkNotNull throws NullPointerException carrying this message if the module method returns
    // null.
    return Preconditions.checkNotNull(
        module.providerCallAdapterFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CallAdapter.Factory> create(HttpModule module) {
    return new HttpModule_ProviderCallAdapterFactoryFactory(module);
  }
}
