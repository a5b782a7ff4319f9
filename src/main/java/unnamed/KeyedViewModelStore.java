/*
 * Keeps view-model stores in an insertion-ordered map and can clear them all at once. toString
 * reports the simple type name, the hash code in hex and the current keys in insertion order.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class KeyedViewModelStore {
   public final LinkedHashMap stores;

   public KeyedViewModelStore() {
      this.stores = new LinkedHashMap();
   }

   public final void clearStores() {
      // The map is copied and emptied before each stored value is cleared. This way, clearing a
      // value cannot disturb the loop, and the store is already empty while the values are being
      // cleared.
      Map storesCopy = CollectionCapacity.copyOf(this.stores);
      ((Map)this.stores).clear();
      for (StoredViewModel viewModelStore : (Collection<StoredViewModel>) storesCopy.values()) {
         viewModelStore.clear();
      }
   }

   @Override
   public String toString() {
      String typeName = TypeRegistry.shared.classOf(KeyedViewModelStore.class).simpleName();
      // Falls back to a fixed name when the registry gives no simple name.
      if (typeName == null) {
         typeName = "ViewModelStore";
      }

      int hashCode = this.hashCode();
      PreviewOptions.validateRadix(16);
      String hex = Integer.toString(hashCode, 16);
      Set keySet = CollectionUtils.toSet((Iterable) this.stores.keySet());
      return typeName + "@" + hex + "(keys=" + keySet + ")";
   }
}
