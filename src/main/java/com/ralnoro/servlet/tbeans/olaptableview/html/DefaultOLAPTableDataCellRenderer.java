/*
 * Writes one data cell of an HTML table. It opens the cell, asks the contents renderer for a
 * transformation component for the value, gives it the view's request, response and locale, lets
 * it write the contents, then closes the cell. When the view exports to Excel and the value is not
 * blank, extra attributes are added to this cell's opening tag only.
 */
package com.ralnoro.servlet.tbeans.olaptableview.html;

import com.ralnoro.actionprovider.ActionList;
import com.ralnoro.servlet.tbeans.TransformationInterface;
import com.ralnoro.servlet.tbeans.tableview.AbstractBaseTableView;
import com.ralnoro.servlet.tbeans.tableview.TableCellContentsRenderer;
import com.ralnoro.servlet.tbeans.tableview.TableCellRenderer;
import com.ralnoro.servlet.tbeans.tableview.html.BaseTableCell;

import java.io.IOException;
import java.io.PrintWriter;

/**
 * Default to write a data Cell out in an HTML table.
 */
public class DefaultOLAPTableDataCellRenderer extends BaseTableCell
	implements TableCellRenderer {

	/**
	 * Set to the default contents renderer by the constructor; write calls it for every cell
	 * without a null check.
	 */
	private TableCellContentsRenderer tableCellContentsRenderer;

	/**
	 * Constructor for DefaultOLAPTableDataCellRenderer.
	 */
	public DefaultOLAPTableDataCellRenderer() {
		super();
		setTableCellContentsRenderer(
			new DefaultOLAPTableDataCellContentsRenderer());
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
		String savedAttributes = null;
		if (tableView.isExportToExcel() && value != null) {
			// The current attributes are kept so they can be put back once the opening tag is
			// written, so the Excel attributes never carry over to later cells.
			savedAttributes = getCustomAttributes();
			String strValue = value.toString().trim();
			// Blank values get no extra attributes; for " 12.5 " the tag gains x:num="12.5" plus
			// the mso-number-format style.
			if (!"".equals(strValue))
				setCustomAttributes(
					new StringBuffer(38)
						.append(savedAttributes)
						.append(" x:num=\"")
						.append(encodeAttributeValue(strValue))
						.append("\" style='mso-number-format:\"\\@\"'")
						.toString());
		}
		writeBeginCell(out);
		// Same condition as the save above, so attributes are only restored when they were
		// replaced.
		if (tableView.isExportToExcel() && value != null)
			setCustomAttributes(savedAttributes);

		TransformationInterface transformationInterface =
			tableCellContentsRenderer.getCellContentsRendererComponent(
				tableView,
				value,
				actions);
		transformationInterface.setRequest(tableView.getRequest());
		transformationInterface.setResponse(tableView.getResponse());
		// set the Locale for the transform
		setLocale(tableView.getLocale());
		// The view's locale is stored on this cell first and then handed to the transformation.
		transformationInterface.setLocale(getLocale());
		transformationInterface.write(out);
		writeEndCell(out);
	}

	/**
	 * Escapes each character in one pass, so existing entities are escaped again: "a<b&lt;"
	 * becomes "a&lt;b&amp;lt;".
	 */
	public static String encodeAttributeValue(String text) {
		StringBuffer sb = new StringBuffer(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
				case '&' :
					sb.append("&amp;");
					break;
				case '"' :
					sb.append("&quot;");
					break;
				case '\'' :
					sb.append("&#39;");
					break;
				case '<' :
					sb.append("&lt;");
					break;
				case '>' :
					sb.append("&gt;");
					break;
				default :
					sb.append(c);
			}
		}
		return sb.toString();
	}

}
