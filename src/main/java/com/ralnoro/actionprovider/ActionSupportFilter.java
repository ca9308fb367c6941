/*
 * Carries a viewer's request to an action provider: pooling, area type, viewer id, hidden actions
 * and named attributes. HttpActionProvider.getActions reads these to decide whether to build
 * drill-up links and what to put in them.
 */
package com.ralnoro.actionprovider;

import com.ralnoro.entities.AttributeSetException;

import java.util.HashMap;
import java.util.Map;

/**
 * Tells an action provider which actions a viewer asks for.
 */
public class ActionSupportFilter {

	/**
	 * When true, HttpActionProvider.getActions reuses a pooled ActionList before it creates a new
	 * one.
	 */
	private boolean poolingOn;
	private boolean swing;
	private int actionSupportType;
	private Object viewer;
	private String areaType;
	private String viewerId;
	/**
	 * Only the keys are checked. A "DRILL_UP" key stops drill-up actions, and null hides nothing.
	 */
	private Map hiddenActionsMap;
	/**
	 * HttpActionProvider reads "drillStateLabels" and "drillStateUniqueNames" as String[], and
	 * "isAllLevel" and "includeAllLevel" as Boolean.
	 */
	private final Map attributes = new HashMap();

	public boolean isPoolingOn() {
		return poolingOn;
	}

	public void setPoolingOn(boolean poolingOn) {
		this.poolingOn = poolingOn;
	}

	public void setSwing(boolean swing) {
		this.swing = swing;
	}

	public void setActionSupportType(int actionSupportType) {
		this.actionSupportType = actionSupportType;
	}

	public void setViewer(Object viewer) {
		this.viewer = viewer;
	}

	public String getAreaType() {
		return areaType;
	}

	public void setAreaType(String areaType) {
		this.areaType = areaType;
	}

	public String getViewerId() {
		return viewerId;
	}

	public void setViewerId(String viewerId) {
		this.viewerId = viewerId;
	}

	public Map getHiddenActionsMap() {
		return hiddenActionsMap;
	}

	public void setHiddenActionsMap(Map hiddenActionsMap) {
		this.hiddenActionsMap = hiddenActionsMap;
	}

	public Object getAttribute(String name) {
		return attributes.get(name);
	}

	/**
	 * This body never throws the declared exception, and setting a name again replaces its earlier
	 * value.
	 */
	public void setAttribute(String name, Object value) throws AttributeSetException {
		attributes.put(name, value);
	}
}
