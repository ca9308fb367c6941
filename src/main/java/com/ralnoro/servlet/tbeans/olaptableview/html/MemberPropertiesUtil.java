package com.ralnoro.servlet.tbeans.olaptableview.html;

import com.ralnoro.actionprovider.ActionList;
import com.ralnoro.servlet.tbeans.StyleInfo;
import com.ralnoro.servlet.tbeans.tableview.AbstractBaseTableView;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.storage.olap.TupleElementInterface;

import java.io.PrintWriter;
import java.util.Iterator;
import java.util.Map;

/**
 * Writes the member properties of a header cell.
 */
public class MemberPropertiesUtil {

	/**
	 * For a tuple element, writes each member property as "name: value" in its own element.
	 * Other values write nothing.
	 * @param out the writer
	 * @param tableView the table view being rendered
	 * @param value the cell's value
	 * @param actions the cell's actions
	 * @param styleClassPrefix the prefix of the class olapMemberProperty, or null
	 * @throws OLAPException when the properties cannot be read
	 */
	public static void displayMemberProperties(
		PrintWriter out,
		AbstractBaseTableView tableView,
		Object value,
		ActionList actions,
		String styleClassPrefix)
		throws OLAPException {
		if (!(value instanceof TupleElementInterface))
			return;
		Map properties = ((TupleElementInterface) value).getMemberProperties();
		for (Iterator iter = properties.entrySet().iterator(); iter.hasNext();) {
			Map.Entry entry = (Map.Entry) iter.next();
			out.print(
				new StyleInfo("olapMemberProperty", null)
					.write(new StringBuffer("<div"), styleClassPrefix)
					.append(">")
					.append(
						DefaultOLAPTableDataCellRenderer.encodeAttributeValue(
							entry.getKey() + ": " + entry.getValue()))
					.append("</div>")
					.toString());
		}
	}
}
