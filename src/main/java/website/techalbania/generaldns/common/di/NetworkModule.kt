/*
 * Builds the HTTP stack used to create ApiService. A logging interceptor and a header interceptor
 * both feed one OkHttpClient. Retrofit then pairs that client with a SimpleXML converter and the
 * speedtest.net base URL. Both interceptors share the Interceptor type, so the @Named qualifiers
 * are what tell Dagger which instance goes to which parameter of provideOkHttpClient.
 */
package website.techalbania.generaldns.common.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.logging.HttpLoggingInterceptor.Level
import retrofit2.Retrofit
import retrofit2.converter.simplexml.SimpleXmlConverterFactory
import java.util.concurrent.TimeUnit
import website.techalbania.generaldns.data.api.ApiService
import website.techalbania.generaldns.enableLogging

/**
 * Hilt Module (DI) which provides objects related with network (Retrofit, OkHttp, Interceptors)
 * of the application.
 */

@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {

    /**
     * Used as seconds for the connect, read and write timeouts alike.
     */
    private val TIMEOUT = 10L

    @Provides
    @Singleton
    fun provideOkHttpCache(context: Context): Cache {
        val httpCacheDirectory = context.cacheDir
        // Computed as an Int, 10,485,760 bytes, and then widened to Long.
        val cacheSize = (10 * 1024 * 1024).toLong() // 10 MiB
        return Cache(httpCacheDirectory, cacheSize)
    }

    @Provides
    @Singleton
    @Named("logging")
    fun provideLoggingInterceptor(): Interceptor {
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        // BODY logs the headers and bodies of every request and response, and only non-release
        // builds get it.
        httpLoggingInterceptor.level = if (enableLogging()) Level.BODY else Level.NONE
        return httpLoggingInterceptor
    }

    @Provides
    @Singleton
    fun provideOkHttpClient(@Named("logging") logging: Interceptor, @Named("header") header: Interceptor): OkHttpClient {
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
        // OkHttp runs application interceptors in the order they are added, so logging sees each
        // request before the header interceptor rebuilds it.
        okHttpClient.addInterceptor(logging)
        okHttpClient.addInterceptor(header)
        return okHttpClient.build()
    }


    @Provides
    @Singleton
    fun provideAppRetrofit(
        okHttpClient: OkHttpClient
    ): Retrofit {
        return Retrofit.Builder()
            .addConverterFactory(SimpleXmlConverterFactory.create())
            .baseUrl("https://www.speedtest.net/")
            .client(okHttpClient)
            .build()
    }

    @Provides
    @Singleton
    fun provideApiService(retrofit: Retrofit): ApiService {
        return retrofit.create(ApiService::class.java)
    }

    @Provides
    @Singleton
    @Named("header")
    fun provideHeaderInterceptor(): Interceptor {
        return Interceptor { chain ->
            val request = chain.request()
            // Copies the incoming request with its own method and body and hands the copy on down
            // the chain.
            val newRequest: Request = request.newBuilder()
                .method(request.method, request.body)
                .build()
            return@Interceptor chain.proceed(newRequest)
        }
    }
}
