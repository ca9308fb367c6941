package com.ralnoro.iquery.metadata.business;

import java.util.HashMap;
import java.util.Map;

/**
 * A business query: its data items by hierarchy unique name.
 */
public class BusinessQuery {

	private final Map dataItems = new HashMap();

	public void putDataItem(String hierarchyUniqueName, Object dataItem) {
		dataItems.put(hierarchyUniqueName, dataItem);
	}

	public Object getDataItem(String hierarchyUniqueName) {
		return dataItems.get(hierarchyUniqueName);
	}
}
