/*
 * Builds a map by copying all entries of another BaseMap's backing map at construction, then
 * answers get lookups from that copy.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class CopyingMap extends BaseMap {
	public CopyingMap(int paramInt) {
		this(BaseMapDefaults.EMPTY);
	}

	public CopyingMap(BaseMap paramBaseMap) {
		paramBaseMap.getClass();
		LinkedHashMap map = paramBaseMap.map;
		this.map.putAll(map);
	}

	@Override
	public final Object get(MapKey paramMapKey) {
		return this.map.get(paramMapKey);
	}
}
