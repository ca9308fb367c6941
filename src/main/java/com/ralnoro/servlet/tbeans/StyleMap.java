package com.ralnoro.servlet.tbeans;

import java.util.HashMap;
import java.util.Map;

/**
 * A style map that answers keys not put on it from its defaults.
 */
public class StyleMap extends HashMap {

	private final Map defaults;

	public StyleMap(Map defaults) {
		this.defaults = defaults;
	}

	public Object get(Object key) {
		return containsKey(key) ? super.get(key) : defaults.get(key);
	}
}
