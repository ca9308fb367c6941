package com.ralnoro.swing.util;

import java.util.HashMap;
import java.util.Map;

/**
 * An action, described by named values such as NAME, URL and ACTION_STYLE.
 */
public class Action {

	private final Map values = new HashMap();

	public void putValue(String key, Object value) {
		values.put(key, value);
	}

	public Object getValue(String key) {
		return values.get(key);
	}
}
