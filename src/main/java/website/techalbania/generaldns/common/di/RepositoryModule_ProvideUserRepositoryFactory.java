/*
 * Binds the ServerRepository interface by passing a ServerRepositoryImpl from
 * userRepositoryImplProvider into RepositoryModule.provideUserRepository.
 */
package website.techalbania.generaldns.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import website.techalbania.generaldns.domain.repository.ServerRepository;
import website.techalbania.generaldns.domain.repository.ServerRepositoryImpl;

public final class RepositoryModule_ProvideUserRepositoryFactory implements Factory<ServerRepository> {
  private final RepositoryModule module;

  private final Provider<ServerRepositoryImpl> userRepositoryImplProvider;

  public RepositoryModule_ProvideUserRepositoryFactory(RepositoryModule module,
      Provider<ServerRepositoryImpl> userRepositoryImplProvider) {
    this.module = module;
    this.userRepositoryImplProvider = userRepositoryImplProvider;
  }

  @Override
  public ServerRepository get() {
    // Resolves the implementation lazily on each get(). Code that asks for ServerRepository is
    // thus tied to whatever provideUserRepository returns, never to ServerRepositoryImpl directly.
    return provideUserRepository(module, userRepositoryImplProvider.get());
  }

  public static RepositoryModule_ProvideUserRepositoryFactory create(RepositoryModule module,
      Provider<ServerRepositoryImpl> userRepositoryImplProvider) {
    return new RepositoryModule_ProvideUserRepositoryFactory(module, userRepositoryImplProvider);
  }

  public static ServerRepository provideUserRepository(RepositoryModule instance,
      ServerRepositoryImpl userRepositoryImpl) {
    // A null from provideUserRepository fails here rather than reaching the classes that receive
    // the repository.
    return Preconditions.checkNotNullFromProvides(instance.provideUserRepository(userRepositoryImpl));
  }
}
