/*
 * Marker interface that joins java.util.List with SizedCollection and adds no members.
 */
package unnamed;

import java.util.List;

public interface KotlinMutableList extends List, SizedCollection {
}
