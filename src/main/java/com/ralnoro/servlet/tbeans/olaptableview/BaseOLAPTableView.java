package com.ralnoro.servlet.tbeans.olaptableview;

import com.ralnoro.servlet.tbeans.tableview.AbstractBaseTableView;

/**
 * A table view of OLAP data.
 */
public class BaseOLAPTableView extends AbstractBaseTableView {

	private boolean gradientHeaderColors = false;

	/**
	 * When true, header cells are shaded by level depth.
	 */
	public boolean isGradientHeaderColors() {
		return gradientHeaderColors;
	}

	public void setGradientHeaderColors(boolean gradientHeaderColors) {
		this.gradientHeaderColors = gradientHeaderColors;
	}
}
