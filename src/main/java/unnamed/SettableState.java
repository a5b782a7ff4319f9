/*
 * Adds a setter to State, so holders can be written as well as read.
 */
package unnamed;

public interface SettableState extends State {
    void setValue(Object newValue);
}
