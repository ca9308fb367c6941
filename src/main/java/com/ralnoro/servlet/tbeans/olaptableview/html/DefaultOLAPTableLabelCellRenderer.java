package com.ralnoro.servlet.tbeans.olaptableview.html;

import com.ralnoro.actionprovider.ActionList;
import com.ralnoro.servlet.tbeans.StyleInfo;
import com.ralnoro.servlet.tbeans.StyleInterface;
import com.ralnoro.servlet.tbeans.TransformationInterface;
import com.ralnoro.servlet.tbeans.tableview.AbstractBaseTableView;
import com.ralnoro.servlet.tbeans.tableview.TableCellContentsRenderer;
import com.ralnoro.servlet.tbeans.tableview.TableCellRenderer;
import com.ralnoro.servlet.tbeans.tableview.html.BaseTableCell;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.util.Log;

import java.awt.Color;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;

/**
 * Default to write a Cell out in an HTML table. A cell is responsible for
 * rendering both row and column headers.
 */
public class DefaultOLAPTableLabelCellRenderer
	extends BaseTableCell
	implements TableCellRenderer {

	private TableCellContentsRenderer tableCellContentsRenderer;
	private Color baseGradientColor = null;
	/**
	 * Sentinel compared only by identity (==), so a StyleInfo with equal contents is never
	 * mistaken for "nothing saved".
	 */
	static final StyleInfo NO_SAVED_STYLE = new StyleInfo();
	private String extraStyle = null;
	private HashMap _levelDepthMap;

	/**
	 * Package-visible so ColorGradientUtil can log through this renderer.
	 */
	Log log = null;

	/**
	 * Constructor for DefaultOLAPTableLabelCellRenderer.
	 */
	public DefaultOLAPTableLabelCellRenderer() {
		super();
		// The class name is used as the logger name.
		log = Log.getInstance(DefaultOLAPTableLabelCellRenderer.class.getName());
		// Label cells render row and column headers, so they are written as header cells.
		setHeader(true);
		setTableCellContentsRenderer(
			new DefaultOLAPTableLabelCellContentsRenderer());
	}

	/**
	 * Method setTableCellContentsRenderer.
	 * @param tableCellContentsRenderer
	 */
	public void setTableCellContentsRenderer(TableCellContentsRenderer tableCellContentsRenderer) {
		this.tableCellContentsRenderer = tableCellContentsRenderer;
	}

	/**
	 * Method getTableCellContentsRenderer.
	 * @return TableCellContentsRenderer
	 */
	public TableCellContentsRenderer getTableCellContentsRenderer() {
		return tableCellContentsRenderer;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.servlet.tbeans.tableview.TableCellRenderer#write(java.io.PrintWriter, com.ralnoro.servlet.tbeans.tableview.AbstractBaseTableView, java.lang.Object, java.lang.String, com.ralnoro.actionprovider.ActionList)
	 */
	public void write(
		PrintWriter out,
		AbstractBaseTableView tableView,
		Object value,
		String actionTag,
		ActionList actions)
		throws IOException {

		// The style must change before writeBeginCell, because that call writes the opening tag.
		StyleInfo origStyle = updateAndSaveStyle(tableView, value, actions);

		writeBeginCell(out);
		TransformationInterface transformationInterface =
			tableCellContentsRenderer.getCellContentsRendererComponent(
				tableView,
				value,
				actions);
		transformationInterface.setRequest(tableView.getRequest());
		transformationInterface.setResponse(tableView.getResponse());
		// set the Locale for the transform
		setLocale(tableView.getLocale());
		transformationInterface.setLocale(getLocale());
		transformationInterface.write(out);
		// Restored before member properties and the end tag, so the renderer leaves this cell with
		// the style it had before.
		restoreStyleInfo(this, origStyle);

		displayMemberProperties(out, tableView, value, actions);

		writeEndCell(out);
	}

	/**
	* Writes the member properties information for this header cell.
	* @param out the out stream for the information
	* @param tableView the table view that we are working with
	* @param value the value used for this header cell
	* @param actions the actions for this header cell
	**/
	private void displayMemberProperties(
		PrintWriter out,
		AbstractBaseTableView tableView,
		Object value,
		ActionList actions) {
		try {
			
			MemberPropertiesUtil
				.displayMemberProperties(
					out,
					tableView,
					value,
					actions,
					getStyleClassPrefix());
			
		} catch (OLAPException oe) {

			log.error(oe);
		}
	}

	/**
	* Takes the current style information and gradient information and applies it to this
	* cell.  Saves the current style information and passes it back.
	* @param tableView the OLAPTableView that is being used
	* @param labelData the label for the cell
	* @param actions the actions for this cell
	* @return the saved style information for this table cell
	**/
	private StyleInfo updateAndSaveStyle(
		Object tableView,
		Object labelData,
		ActionList actions) {

		StyleInfo origStyle =
			ColorGradientUtil
				.applyGradientAndSaveStyle(this, tableView, labelData, actions);

		// extraStyle is appended only when no gradient style was applied. A gradient cell uses
		// extraStyle only as a source for the base color.
		if ((origStyle == null || origStyle == NO_SAVED_STYLE)
			&& extraStyle != null)
			origStyle = saveStyle(this, extraStyle);

		return origStyle;
	}

	// basically a minimal cache so multiple calls for the same one aren't 
	//  performed 
	HashMap getLevelDepthMap() {
		// Created on first use and kept for the renderer's lifetime, so level depths stay cached
		// across writes.
		if (_levelDepthMap == null) {
			_levelDepthMap = new HashMap();
		}

		return _levelDepthMap;
	}

	/**
	* Restores the style information based on the StyleInfo object passed in.
	* If the StyleInfo object is NO_SAVED_STYLE then the style information of the cell is left unchanged.
	* @param obj the renderer to restore style information to
	* @param styleInfo the StyleInfo to set to the cell
	**/
	private void restoreStyleInfo(Object obj, StyleInfo styleInfo) {

		// Identity comparison: only the sentinel itself skips the restore.
		if (styleInfo != NO_SAVED_STYLE)
			((StyleInterface) obj).setStyleInfo(styleInfo);
	}

	/**
	* Saved the current style if one exists and adds new style information
	* to the object implementing the StyleInterface passed in.
	* @param styleInterface the renderer to save style information to
	* @param style the style information to set to the cell.
	* @return the original style information
	**/
	StyleInfo saveStyle(StyleInterface styleInterface, String style) {

		// Returns the same reference getStyleInfo gave, which the caller later puts back.
		StyleInfo origStyleInfo = styleInterface.getStyleInfo();

		styleInterface.setStyleInfo(addToStyle(origStyleInfo, style));

		return origStyleInfo;
	}

	/**
	* To provide a safe guard for overwriting whatever styles we currently have, this method
	* appends new style information rather than just slapping in what was passed in.  
	**/
	private StyleInfo addToStyle(StyleInfo origStyle, String appendedStyle) {

		String style = "";

		/** build up the new style **/
		String origInnerStyle = origStyle.getStyle();

		// For example, "font-weight: bold" plus "background-color: #FFCC00" gives "font-weight:
		// bold; background-color: #FFCC00". The class id is kept.
		if (origInnerStyle != null && origInnerStyle.length() != 0) {
			style = origInnerStyle + "; ";
		}

		style += appendedStyle;

		// origStyle must not be null, since getStyle and getClassid are called on it.
		return new StyleInfo(origStyle.getClassid(), style);

	}

	/**
	* Getter for baseGradient property.  
	* Overrides the base gradient calculation form the style information for the cell
	* @link ColorGradientUtil#calculateBaseGradientColor(DefaultOLAPTableLabelCellRenderer) to determine actual color used.
	**/
	public Color getBaseGradientColor() {
		return baseGradientColor;
	}

	/**
	* Setter for baseGradient property.  
	* Overrides the base gradient calculation form the style information for the cell
	* @link ColorGradientUtil#calculateBaseGradientColor(DefaultOLAPTableLabelCellRenderer) to determine actual color used.
	**/
	public void setBaseGradientColor(Color baseGradientColor) {
		this.baseGradientColor = baseGradientColor;
	}

	/**
	* Getter for extraStyle property
	* @return the style information 
	**/
	public String getExtraStyle() {
		return extraStyle;
	}

	/**
	* Setter for extraStyle property
	* @param extraStyle the new style from the table view
	**/
	public void setExtraStyle(String extraStyle) {
		this.extraStyle = extraStyle;
	}
}
