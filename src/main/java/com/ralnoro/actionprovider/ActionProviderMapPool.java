package com.ralnoro.actionprovider;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * A pool of cleared HashMaps for passing objects down to the actions.
 */
public class ActionProviderMapPool {

	private static final LinkedList pool = new LinkedList();

	public static synchronized Map getMap() {
		return pool.isEmpty() ? new HashMap() : (Map) pool.removeFirst();
	}

	public static synchronized void returnMap(Map map) {
		map.clear();
		pool.addFirst(map);
	}
}
