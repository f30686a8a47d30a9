/*
 * Dagger factory for the Retrofit instance. It holds the module plus providers for the client, the
 * converter factory and the call adapter factory. On each get() it resolves all three and passes
 * them to providerRetrofit. The static create method builds the same factory from those four
 * parts.
 */
package com.dorrador.health.http;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class HttpModule_ProviderRetrofitFactory implements Factory<Retrofit> {
  private final HttpModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Converter.Factory> converFactoryProvider;

  private final Provider<CallAdapter.Factory> callAdapterFactoryProvider;

  public HttpModule_ProviderRetrofitFactory(
      HttpModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Converter.Factory> converFactoryProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.converFactoryProvider = converFactoryProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // Dependencies are fetched from their providers in argument order, client first, on every
    // get() call rather than at construction. A null result throws NullPointerException with the
    // given message.
    return Preconditions.checkNotNull(
        module.providerRetrofit(
            okHttpClientProvider.get(), converFactoryProvider.get(), callAdapterFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      HttpModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Converter.Factory> converFactoryProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider) {
    return new HttpModule_ProviderRetrofitFactory(
        module, okHttpClientProvider, converFactoryProvider, callAdapterFactoryProvider);
  }
}
