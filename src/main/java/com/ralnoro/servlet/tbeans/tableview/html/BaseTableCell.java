package com.ralnoro.servlet.tbeans.tableview.html;

import com.ralnoro.servlet.tbeans.StyleInfo;
import com.ralnoro.servlet.tbeans.StyleInterface;

import java.io.PrintWriter;
import java.util.Locale;

/**
 * Writes the begin and end tags of an HTML table cell.
 */
public class BaseTableCell implements StyleInterface {

	private boolean header = false;
	private String customAttributes = "";
	private StyleInfo styleInfo = new StyleInfo();
	private String styleClassPrefix;
	private Locale locale;

	public void setHeader(boolean header) {
		this.header = header;
	}

	public String getCustomAttributes() {
		return customAttributes;
	}

	public void setCustomAttributes(String customAttributes) {
		this.customAttributes = customAttributes;
	}

	public StyleInfo getStyleInfo() {
		return styleInfo;
	}

	public void setStyleInfo(StyleInfo styleInfo) {
		this.styleInfo = styleInfo;
	}

	public String getStyleClassPrefix() {
		return styleClassPrefix;
	}

	public void setStyleClassPrefix(String styleClassPrefix) {
		this.styleClassPrefix = styleClassPrefix;
	}

	public Locale getLocale() {
		return locale;
	}

	public void setLocale(Locale locale) {
		this.locale = locale;
	}

	/**
	 * Writes &lt;th or &lt;td, the style, the custom attributes and &gt;.
	 * @param out the writer to write to
	 */
	public void writeBeginCell(PrintWriter out) {
		StringBuffer sb = new StringBuffer(header ? "<th" : "<td");
		styleInfo.write(sb, styleClassPrefix);
		if (customAttributes != null && customAttributes.length() != 0)
			sb.append(" ").append(customAttributes);
		out.print(sb.append(">").toString());
	}

	/**
	 * Writes &lt;/th&gt; or &lt;/td&gt;.
	 * @param out the writer to write to
	 */
	public void writeEndCell(PrintWriter out) {
		out.print(header ? "</th>" : "</td>");
	}
}
