/*
 * Binds the ServerRepository type to the injected ServerRepositoryImpl. Consumers asking for
 * ServerRepository get the single cached instance.
 */
package website.techalbania.generaldns.common.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import website.techalbania.generaldns.domain.repository.ServerRepository
import website.techalbania.generaldns.domain.repository.ServerRepositoryImpl

@Module
@InstallIn(SingletonComponent::class)
class RepositoryModule {
    @Provides
    @Singleton
    fun provideUserRepository(userRepositoryImpl: ServerRepositoryImpl): ServerRepository {
        return userRepositoryImpl
    }
}
