/*
 * Callback contract that takes one argument and returns one result.
 */
package unnamed;

public interface SingleArgFunction extends BaseFunction {
    Object invoke(Object arg);
}
