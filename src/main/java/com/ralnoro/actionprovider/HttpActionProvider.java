package com.ralnoro.actionprovider;

import com.ralnoro.swing.util.Action;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedList;
import java.util.Map;

/**
 * Gives the actions of a viewer's area as links for an HTTP request.
 */
public class HttpActionProvider {

	private final LinkedList pool = new LinkedList();

	/**
	 * For the DRILL_STATE_AREA, one drill-up action per member of the drill path.
	 * @param filter what the viewer asks for
	 * @return the actions, from the pool when pooling is on
	 */
	public ActionList getActions(ActionSupportFilter filter) {
		ActionList actions = null;
		if (filter.isPoolingOn()) {
			synchronized (pool) {
				if (!pool.isEmpty())
					actions = (ActionList) pool.removeFirst();
			}
		}
		if (actions == null)
			actions = new ActionList();

		Map hidden = filter.getHiddenActionsMap();
		if (!"DRILL_STATE_AREA".equals(filter.getAreaType())
			|| (hidden != null && hidden.containsKey("DRILL_UP")))
			return actions;

		String[] labels = (String[]) filter.getAttribute("drillStateLabels");
		String[] uniqueNames = (String[]) filter.getAttribute("drillStateUniqueNames");
		// The All member is left out unless the viewer asks to include it.
		int first =
			Boolean.TRUE.equals(filter.getAttribute("isAllLevel"))
				&& !Boolean.TRUE.equals(filter.getAttribute("includeAllLevel"))
				? 1
				: 0;
		for (int i = first; i < labels.length; i++) {
			Action action = new Action();
			action.putValue("NAME", labels[i]);
			try {
				action.putValue(
					"URL",
					"?" + filter.getViewerId() + "_DRILL_UP="
						+ URLEncoder.encode(uniqueNames[i], "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				throw new IllegalStateException(e.getMessage());
			}
			actions.add(action);
		}
		return actions;
	}

	/**
	 * Clears a list and pools it. Null is ignored.
	 * @param actions the list got from getActions
	 */
	public void returnActionList(ActionList actions) {
		if (actions == null)
			return;
		actions.clear();
		synchronized (pool) {
			pool.addFirst(actions);
		}
	}
}
