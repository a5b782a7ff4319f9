/*
 * Assembles the OkHttpClient binding from two Interceptor providers, one for logging and one for
 * headers, passed through NetworkModule.provideOkHttpClient.
 */
package website.techalbania.generaldns.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  /**
   * Both providers share the type Provider<Interceptor>, so only their order in the constructor
   * and in create keeps logging and header apart.
   */
  private final Provider<Interceptor> loggingProvider;

  private final Provider<Interceptor> headerProvider;

  public NetworkModule_ProvideOkHttpClientFactory(NetworkModule module,
      Provider<Interceptor> loggingProvider, Provider<Interceptor> headerProvider) {
    this.module = module;
    this.loggingProvider = loggingProvider;
    this.headerProvider = headerProvider;
  }

  @Override
  public OkHttpClient get() {
    // Resolves both interceptors on every get() and passes them in order: logging first, header
    // second. If the providers were swapped in create, each interceptor would reach the other's
    // parameter with no type error.
    return provideOkHttpClient(module, loggingProvider.get(), headerProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module,
      Provider<Interceptor> loggingProvider, Provider<Interceptor> headerProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, loggingProvider, headerProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule instance,
      Interceptor loggingInterceptor, Interceptor headerInterceptor) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(loggingInterceptor, headerInterceptor));
  }
}
