/*
 * Contract of two methods: a() yields r71, and b takes rd1 work and gg0.
 */
package unnamed;

public interface tl0 {
    r71 a();

    Object b(rd1 work, gg0 continuation);
}
