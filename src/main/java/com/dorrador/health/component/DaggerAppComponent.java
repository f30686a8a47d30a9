/*
 * Wires the app's object graph by hand from Dagger factories: the builder collects the modules,
 * initialize turns each module method into a Provider, and the getters return what those providers
 * produce. Most providers are wrapped in DoubleCheck, so the first get() creates the object and
 * later calls return the same one. Dependencies form chains: Retrofit is made from the
 * OkHttpClient, converter and call-adapter providers, IDB from a BriteDatabase built on SqlBrite
 * plus an SQLiteOpenHelper, and Sp from SharedPreferences, which needs the Context.
 */
package com.dorrador.health.component;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteOpenHelper;

import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.SqlBrite;
import com.dorrador.health.SharedPreferences.SharedPreferencesModule;
import com.dorrador.health.SharedPreferences.SharedPreferencesModule_ProviderSharedPreferencesFactory;
import com.dorrador.health.SharedPreferences.SharedPreferencesModule_ProviderSpFactory;
import com.dorrador.health.SharedPreferences.Sp;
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

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Not memoized by DoubleCheck; the Context it yields comes from AppModule, which returns the
   * instance it was built with.
   */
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
   * Private, so only Builder.build creates instances, and only after the required modules have
   * been checked.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory receives the providers it depends on as arguments, so those fields
   * must already be assigned; moving the Retrofit assignment above the OkHttpClient one, for
   * example, would pass null into its factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.providerContextProvider = AppModule_ProviderContextFactory.create(builder.appModule);

    // DoubleCheck makes this lazy and single: the client is created on the first get() and reused
    // after that, by Retrofit and by getOkHttpClient alike.
    this.providerOkHttpClientProvider =
        DoubleCheck.provider(HttpModule_ProviderOkHttpClientFactory.create(builder.httpModule));

    this.providerConverterFactoryProvider =
        DoubleCheck.provider(HttpModule_ProviderConverterFactoryFactory.create(builder.httpModule));

    this.providerCallAdapterFactoryProvider =
        DoubleCheck.provider(
            HttpModule_ProviderCallAdapterFactoryFactory.create(builder.httpModule));

    // Retrofit shares the three memoized HTTP providers above, so calling getRetrofit first also
    // creates the client, the converter factory and the call-adapter factory.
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

    // The database chain resolves on first use: getDb creates the BriteDatabase, which in turn
    // pulls in SqlBrite and the open helper.
    this.provideBriteDatabaseProvider =
        DoubleCheck.provider(
            DbModule_ProvideBriteDatabaseFactory.create(
                builder.dbModule, provideSqlBriteProvider, providerDbOpenHelperProvider));

    this.provideDbProvider =
        DoubleCheck.provider(
            DbModule_ProvideDbFactory.create(builder.dbModule, provideBriteDatabaseProvider));

    // Preferences depend on the unmemoized Context provider; DoubleCheck here still keeps one
    // SharedPreferences and one Sp for the component.
    this.providerSharedPreferencesProvider =
        DoubleCheck.provider(
            SharedPreferencesModule_ProviderSharedPreferencesFactory.create(
                builder.sharedPreferencesModule, providerContextProvider));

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
    return providerSpProvider.get();
  }

  /**
   * Returns the same client instance that Retrofit was built with, since both read one DoubleCheck
   * provider.
   */
  @Override
  public OkHttpClient getOkHttpClient() {
    return providerOkHttpClientProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private HttpModule httpModule;

    private DbModule dbModule;

    private SharedPreferencesModule sharedPreferencesModule;

    private Builder() {}

    /**
     * The app, HTTP and DB modules must be supplied, or build throws IllegalStateException naming
     * the missing class; the preferences module is optional and falls back to a new instance from
     * its no-arg constructor.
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
      if (sharedPreferencesModule == null) {
        this.sharedPreferencesModule = new SharedPreferencesModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Null is rejected here by checkNotNull rather than later in build; calling a setter again
     * replaces the earlier module.
     */
    public Builder appModule(AppModule appModule) {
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
