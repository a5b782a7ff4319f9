/*
 * Exposes one DataSourceProvider, fixed at construction, through the DataSourceApi type.
 */
package unnamed;

public final class DataSourceHolder implements DataSourceApi {

    public final DataSourceProvider provider;

    public DataSourceHolder(DataSourceProvider dataSourceProvider) {
        this.provider = dataSourceProvider;
    }
}
