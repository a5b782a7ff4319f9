/*
 * Supplies app-wide singletons to the Hilt graph: the event bus, the preferences wrapper, two JSON
 * parsers and the application context. The context is also exposed without a qualifier, so
 * providers such as provideSharedPrefs here and the cache provider in NetworkModule can simply ask
 * for a Context.
 */
package website.techalbania.generaldns.common.di

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import website.techalbania.generaldns.common.utils.RxBus
import website.techalbania.generaldns.ui.utils.DnsPrefs

@Module
@InstallIn(SingletonComponent::class)
class ApplicationModule {

    @Provides
    @Singleton
    fun rxBus() = RxBus()

    @Provides
    @Singleton
    fun provideSharedPrefs(context: Context) = DnsPrefs(context)

    @Provides
    @Singleton
    fun gson(): Gson {
        // Lenient mode lets Gson accept loosely formed JSON instead of failing on strict-syntax
        // violations.
        return GsonBuilder()
            .setLenient()
            .create()
    }

    @Provides
    @Singleton
    fun provideMoshi(): Moshi = Moshi.Builder()
        .addLast(KotlinJsonAdapterFactory())
        .build()

    @Provides
    @Singleton
    fun provideAppContext(@ApplicationContext context: Context) = context
}
