package com.ralnoro.servlet.tbeans.tableview;

import com.ralnoro.actionprovider.ActionList;
import com.ralnoro.servlet.tbeans.TransformationInterface;

/**
 * Gives the component that writes what stands inside a cell.
 */
public interface TableCellContentsRenderer {

	TransformationInterface getCellContentsRendererComponent(
		AbstractBaseTableView tableView,
		Object value,
		ActionList actions);
}
