package com.ralnoro.servlet.tbeans.tableview;

import com.ralnoro.actionprovider.ActionList;

import java.io.IOException;
import java.io.PrintWriter;

/**
 * Writes one cell of a table view.
 */
public interface TableCellRenderer {

	void write(
		PrintWriter out,
		AbstractBaseTableView tableView,
		Object value,
		String actionTag,
		ActionList actions)
		throws IOException;
}
