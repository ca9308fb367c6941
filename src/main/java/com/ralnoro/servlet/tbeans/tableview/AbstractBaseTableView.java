/*
 * Holds the per-view state that cell renderers read while they write: an Excel export flag, the
 * request and response, and a locale. A renderer gets it through the tableView argument of each
 * write call, so changes made between cells affect only the cells written after them.
 */
package com.ralnoro.servlet.tbeans.tableview;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The state of a table view that its cell renderers read.
 */
public abstract class AbstractBaseTableView {

	/**
	 * This stays set until cleared; the example turns it on for one cell and then back off.
	 */
	private boolean exportToExcel = false;
	private HttpServletRequest request;
	private HttpServletResponse response;
	/**
	 * The JVM default locale is taken when the view is built; setLocale replaces it with any
	 * value, including null.
	 */
	private Locale locale = Locale.getDefault();

	public boolean isExportToExcel() {
		return exportToExcel;
	}

	public void setExportToExcel(boolean exportToExcel) {
		this.exportToExcel = exportToExcel;
	}

	public HttpServletRequest getRequest() {
		return request;
	}

	public void setRequest(HttpServletRequest request) {
		this.request = request;
	}

	public HttpServletResponse getResponse() {
		return response;
	}

	public void setResponse(HttpServletResponse response) {
		this.response = response;
	}

	public Locale getLocale() {
		return locale;
	}

	public void setLocale(Locale locale) {
		this.locale = locale;
	}
}
