/*
 * Dagger component implementation that wires the application, HTTP, database and preferences
 * modules into lazily created objects. The Builder checks the modules, initialize creates one
 * provider per binding in dependency order, and each getter asks its provider. Every binding
 * except Context is wrapped in DoubleCheck, so it is built on first request and the same instance
 * is returned for the component's lifetime.
 */
package com.quavovex.component;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteOpenHelper;

import com.quavovex.SharedPreferences.SharedPreferencesModule;
import com.quavovex.SharedPreferences.SharedPreferencesModule_ProviderSharedPreferencesFactory;
import com.quavovex.SharedPreferences.SharedPreferencesModule_ProviderSpFactory;
import com.quavovex.SharedPreferences.Sp;
import com.dorrador.health.db.DbModule;
import com.dorrador.health.db.DbModule_ProvideBriteDatabaseFactory;
import com.dorrador.health.db.DbModule_ProvideDbFactory;
import com.dorrador.health.db.DbModule_ProvideSqlBriteFactory;
import com.dorrador.health.db.DbModule_ProviderDbOpenHelperFactory;
import com.dorrador.health.db.IDB;
import com.dorrador.health.http.HttpModule;
import com.dorrador.health.http.HttpModule_ProviderCallAdapterFactoryFactory;
import com.dorrador.health.http.HttpModule_ProviderConverterFactoryFactory;
import com.dorrador.health.http.HttpModule_ProviderOkHttpClientFactory;
import com.dorrador.health.http.HttpModule_ProviderRetrofitFactory;
import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.SqlBrite;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> providerContextProvider;

  private Provider<OkHttpClient> providerOkHttpClientProvider;

  private Provider<Converter.Factory> providerConverterFactoryProvider;

  private Provider<CallAdapter.Factory> providerCallAdapterFactoryProvider;

  private Provider<Retrofit> providerRetrofitProvider;

  private Provider<SqlBrite> provideSqlBriteProvider;

  private Provider<SQLiteOpenHelper> providerDbOpenHelperProvider;

  private Provider<BriteDatabase> provideBriteDatabaseProvider;

  private Provider<IDB> provideDbProvider;

  private Provider<SharedPreferences> providerSharedPreferencesProvider;

  private Provider<Sp> providerSpProvider;

  /**
   * Only reached through Builder.build, after the required modules are checked.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Not cached with DoubleCheck; AppModule returns its stored Context each time, so callers
    // still share one instance.
    this.providerContextProvider = AppModule_ProviderContextFactory.create(builder.appModule);

    // DoubleCheck builds the client on the first get and returns that same client afterwards,
    // thread-safely.
    this.providerOkHttpClientProvider =
        DoubleCheck.provider(HttpModule_ProviderOkHttpClientFactory.create(builder.httpModule));

    this.providerConverterFactoryProvider =
        DoubleCheck.provider(
            HttpModule_ProviderConverterFactoryFactory.create(builder.httpModule));

    this.providerCallAdapterFactoryProvider =
        DoubleCheck.provider(
            HttpModule_ProviderCallAdapterFactoryFactory.create(builder.httpModule));

    // Takes the client, converter and call-adapter providers, so those three must be assigned
    // first or null providers would be passed in.
    this.providerRetrofitProvider =
        DoubleCheck.provider(
            HttpModule_ProviderRetrofitFactory.create(
                builder.httpModule,
                providerOkHttpClientProvider,
                providerConverterFactoryProvider,
                providerCallAdapterFactoryProvider));

    this.provideSqlBriteProvider =
        DoubleCheck.provider(DbModule_ProvideSqlBriteFactory.create(builder.dbModule));

    this.providerDbOpenHelperProvider =
        DoubleCheck.provider(DbModule_ProviderDbOpenHelperFactory.create(builder.dbModule));

    // Depends on the SqlBrite and open-helper providers above, and the IDB provider below depends
    // on this one.
    this.provideBriteDatabaseProvider =
        DoubleCheck.provider(
            DbModule_ProvideBriteDatabaseFactory.create(
                builder.dbModule, provideSqlBriteProvider, providerDbOpenHelperProvider));

    this.provideDbProvider =
        DoubleCheck.provider(
            DbModule_ProvideDbFactory.create(builder.dbModule, provideBriteDatabaseProvider));

    // The preferences chain starts from the Context provider: Context, then SharedPreferences,
    // then Sp.
    this.providerSharedPreferencesProvider =
        DoubleCheck.provider(
            SharedPreferencesModule_ProviderSharedPreferencesFactory.create(
                builder.sharedPreferencesModule, providerContextProvider));

    // Caching here is what makes Sp a single instance, since the factory itself creates a new one
    // on each get.
    this.providerSpProvider =
        DoubleCheck.provider(
            SharedPreferencesModule_ProviderSpFactory.create(
                builder.sharedPreferencesModule, providerSharedPreferencesProvider));
  }

  @Override
  public Context getContext() {
    return providerContextProvider.get();
  }

  @Override
  public Retrofit getRetrofit() {
    return providerRetrofitProvider.get();
  }

  @Override
  public IDB getDb() {
    return provideDbProvider.get();
  }

  @Override
  public Sp getSp() {
    // The first call builds SharedPreferences and Sp; later calls return the cached Sp.
    return providerSpProvider.get();
  }

  @Override
  public OkHttpClient getOkHttpClient() {
    // Shares the cached client with anything else resolved from providerOkHttpClientProvider.
    return providerOkHttpClientProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private HttpModule httpModule;

    private DbModule dbModule;

    private SharedPreferencesModule sharedPreferencesModule;

    private Builder() {}

    /**
     * For example, with appModule and httpModule set but no dbModule, build throws
     * IllegalStateException naming DbModule.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (httpModule == null) {
        throw new IllegalStateException(HttpModule.class.getCanonicalName() + " must be set");
      }
      if (dbModule == null) {
        throw new IllegalStateException(DbModule.class.getCanonicalName() + " must be set");
      }
      // The only optional module, since it has a no-argument constructor and holds no instance
      // state.
      if (sharedPreferencesModule == null) {
        this.sharedPreferencesModule = new SharedPreferencesModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // A null module is rejected here with NullPointerException rather than at build time.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder httpModule(HttpModule httpModule) {
      this.httpModule = Preconditions.checkNotNull(httpModule);
      return this;
    }

    public Builder dbModule(DbModule dbModule) {
      this.dbModule = Preconditions.checkNotNull(dbModule);
      return this;
    }

    public Builder sharedPreferencesModule(SharedPreferencesModule sharedPreferencesModule) {
      this.sharedPreferencesModule = Preconditions.checkNotNull(sharedPreferencesModule);
      return this;
    }
  }
}
