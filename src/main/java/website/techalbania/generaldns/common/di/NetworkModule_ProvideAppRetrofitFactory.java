/*
 * Builds the Retrofit binding from an OkHttpClient. get() pulls the client from
 * okHttpClientProvider and passes it, with the held NetworkModule, to the static
 * provideAppRetrofit.
 */
package website.techalbania.generaldns.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideAppRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideAppRetrofitFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // The client comes from a Provider, so whether one OkHttpClient is shared depends on how that
    // provider is scoped, not on this factory.
    return provideAppRetrofit(module, okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideAppRetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideAppRetrofitFactory(module, okHttpClientProvider);
  }

  public static Retrofit provideAppRetrofit(NetworkModule instance, OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppRetrofit(client));
  }
}
