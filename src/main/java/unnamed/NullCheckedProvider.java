/*
 * A provider wrapper that returns its delegate's value and reports a null one through
 * Checks.nullFailure. The module constructor wires a chain of cached factories and wraps it in
 * another NullCheckedProvider.
 */
package unnamed;

public final class NullCheckedProvider implements ValueProvider {
    public final ValueProvider delegate;

    public NullCheckedProvider(ComponentModule module) {
        // All factories in the chain share this one IndexedProvider built from the module.
        IndexedProvider indexedProvider = new IndexedProvider(module, 17);
        ValueProvider provider = CachingProviders.cached(new IndexedFactory(indexedProvider, 1));
        this.delegate = CachingProviders.cached(new NullCheckedProvider(CachingProviders.cached(new CombinedFactory(CachingProviders.cached(new DependentFactory(indexedProvider, provider, false, 6)), CachingProviders.cached(new IndexedFactory(indexedProvider, 0)), indexedProvider, 10))));
    }

    @Override
    public Object provide() {
        ProvidedService service = (ProvidedService) this.delegate.provide();
        if (service != null) {
            return service;
        }
        // The null return below is reached only if nullFailure returns normally.
        Checks.nullFailure("Cannot return null from a non-@Nullable @Provides method");
        return null;
    }

    public NullCheckedProvider(ValueProvider valueProvider) {
        this.delegate = valueProvider;
    }
}
