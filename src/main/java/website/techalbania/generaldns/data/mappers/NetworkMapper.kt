/*
 * Single-operation contract turning an entity T into a result R, callable as mapper(entity).
 */
package website.techalbania.generaldns.data.mappers

interface NetworkMapper<T, R> {
    operator fun invoke(entity: T): R
}
