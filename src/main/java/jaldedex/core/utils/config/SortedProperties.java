/*
 * Returns sorted copies from keys and entrySet, so code that walks the keys or the entries gets
 * them in natural order. Each call copies the current content into a tree, so every key must be
 * comparable with the others; String keys are.
 */
package jaldedex.core.utils.config;

import java.util.Collections;
import java.util.Enumeration;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Properties whose keys come out in sorted order, so that store() writes them sorted.
 */
public class SortedProperties extends Properties {

	@Override
	public synchronized Enumeration<Object> keys() {
		// The enumeration walks a snapshot, so keys added afterwards do not appear in it.
		return Collections.enumeration(new TreeSet<Object>(super.keySet()));
	}

	@Override
	public Set<Map.Entry<Object, Object>> entrySet() {
		TreeMap<Object, Object> sorted = new TreeMap<Object, Object>();
		for (Map.Entry<Object, Object> entry : super.entrySet()) {
			sorted.put(entry.getKey(), entry.getValue());
		}
		// The set is read-only, and it is a copy that is detached from this table.
		return Collections.unmodifiableSet(sorted.entrySet());
	}

}
