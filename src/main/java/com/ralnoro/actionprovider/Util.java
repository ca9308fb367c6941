package com.ralnoro.actionprovider;

import com.ralnoro.servlet.tbeans.olaptableview.html.DefaultOLAPTableDataCellRenderer;
import com.ralnoro.swing.util.Action;

import java.io.PrintWriter;
import java.util.List;
import java.util.Map;

/**
 * Writes actions as HTML links.
 */
public class Util {

	/**
	 * Writes each action as a link, with the separator image or the separator between two.
	 * @param actions the actions to write
	 * @param out the writer
	 * @param shareMap STYLE_CLASS_PREFIX, SEPARATOR_IMAGE and SEPARATOR, each optional
	 */
	public static void writeActionList(ActionList actions, PrintWriter out, Map shareMap) {
		Object prefix = shareMap.get("STYLE_CLASS_PREFIX");
		Object separatorImage = shareMap.get("SEPARATOR_IMAGE");
		Object separator = shareMap.get("SEPARATOR");
		List list = actions.getActions();
		for (int i = 0; i < list.size(); i++) {
			Action action = (Action) list.get(i);
			StringBuffer sb = new StringBuffer();
			if (i > 0) {
				if (separatorImage != null)
					sb.append("<img src=\"").append(separatorImage).append("\">");
				else if (separator != null)
					sb.append(separator);
			}
			sb.append("<a");
			if (prefix != null)
				sb.append(" class=\"").append(prefix).append("Action\"");
			sb.append(" href=\"").append(action.getValue("URL")).append("\"");
			if (action.getValue("ACTION_STYLE") != null)
				sb.append(" style=\"").append(action.getValue("ACTION_STYLE")).append("\"");
			sb.append(">").append(
				DefaultOLAPTableDataCellRenderer.encodeAttributeValue(
					String.valueOf(action.getValue("NAME"))));
			out.print(sb.append("</a>").toString());
		}
	}
}
