/*
 * Lets Dagger reach the module's providerOkHttpClient through the Factory interface. create binds
 * a factory to one module instance.
 */
package com.dorrador.health.http;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

/**
 * Dagger factory for providerOkHttpClient. Every get() asks the module for a new client.
 */
public final class HttpModule_ProviderOkHttpClientFactory implements Factory<OkHttpClient> {
  private final HttpModule module;

  public HttpModule_ProviderOkHttpClientFactory(HttpModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    // If providerOkHttpClient returns null, this throws NullPointerException with the message
    // instead of injecting null.
    return Preconditions.checkNotNull(
        module.providerOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(HttpModule module) {
    return new HttpModule_ProviderOkHttpClientFactory(module);
  }
}
