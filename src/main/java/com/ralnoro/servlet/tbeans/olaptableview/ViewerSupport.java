package com.ralnoro.servlet.tbeans.olaptableview;

import java.util.HashMap;
import java.util.Map;

/**
 * Viewer settings that the action provider reads.
 */
public class ViewerSupport {

	private final Map hiddenActionsMap = new HashMap();

	/**
	 * The action types to hide, as keys.
	 */
	public Map getHiddenActionsMap() {
		return hiddenActionsMap;
	}
}
