/*
 * Wraps a mutable list of Action objects for one cell or component. HttpActionProvider fills it
 * and clears it before pooling, and Util.writeActionList reads the list directly.
 */
package com.ralnoro.actionprovider;

import com.ralnoro.swing.util.Action;

import java.util.ArrayList;
import java.util.List;

/**
 * The actions of one cell or component.
 */
public class ActionList {

	/**
	 * getActions returns this list itself, so a caller's changes affect the ActionList.
	 */
	private final List actions = new ArrayList();

	public List getActions() {
		return actions;
	}

	public int size() {
		return actions.size();
	}

	public boolean isEmpty() {
		return actions.isEmpty();
	}

	public void add(Action action) {
		actions.add(action);
	}

	public void clear() {
		actions.clear();
	}
}
