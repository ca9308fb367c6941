package com.ralnoro.servlet.tbeans.olaptableview.html;

import com.ralnoro.actionprovider.ActionList;
import com.ralnoro.actionprovider.ActionProviderMapPool;
import com.ralnoro.actionprovider.Util;
import com.ralnoro.servlet.tbeans.TransformationInterface;
import com.ralnoro.servlet.tbeans.tableview.AbstractBaseTableView;
import com.ralnoro.servlet.tbeans.tableview.TableCellContentsRenderer;

import java.io.PrintWriter;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Writes the value of a data cell, formatted for the locale, and its actions.
 */
public class DefaultOLAPTableDataCellContentsRenderer
	implements TableCellContentsRenderer {

	/* (non-Javadoc)
	 * @see com.ralnoro.servlet.tbeans.tableview.TableCellContentsRenderer#getCellContentsRendererComponent(com.ralnoro.servlet.tbeans.tableview.AbstractBaseTableView, java.lang.Object, com.ralnoro.actionprovider.ActionList)
	 */
	public TransformationInterface getCellContentsRendererComponent(
		AbstractBaseTableView tableView,
		final Object value,
		final ActionList actions) {

		return new TransformationInterface() {
			private HttpServletRequest request;
			private HttpServletResponse response;
			private Locale locale;

			public void setRequest(HttpServletRequest request) {
				this.request = request;
			}

			public void setResponse(HttpServletResponse response) {
				this.response = response;
			}

			public void setLocale(Locale locale) {
				this.locale = locale;
			}

			public void write(PrintWriter out) {
				if (value != null)
					out.print(
						DefaultOLAPTableDataCellRenderer.encodeAttributeValue(
							getText(value, locale)));
				if (actions != null && !actions.isEmpty()) {
					Map shareMap = ActionProviderMapPool.getMap();
					shareMap.put("REQUEST", request);
					Util.writeActionList(actions, out, shareMap);
					ActionProviderMapPool.returnMap(shareMap);
				}
			}
		};
	}

	/**
	 * The text of a value that is not null: a Number formatted for the locale, else the value
	 * as text.
	 * @param value the cell's value
	 * @param locale the locale to format for
	 * @return the text, not yet escaped
	 */
	protected String getText(Object value, Locale locale) {
		if (value instanceof Number)
			return NumberFormat.getInstance(locale).format(value);
		return value.toString();
	}
}
