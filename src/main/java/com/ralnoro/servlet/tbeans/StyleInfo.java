package com.ralnoro.servlet.tbeans;

/**
 * A CSS class id and an inline style for an HTML element.
 */
public class StyleInfo {

	private String classid;
	private String style;

	public StyleInfo() {
	}

	public StyleInfo(String classid, String style) {
		this.classid = classid;
		this.style = style;
	}

	public String getClassid() {
		return classid;
	}

	public String getStyle() {
		return style;
	}

	/**
	 * Appends the class attribute (prefix plus class id) when a class id is set, and the style
	 * attribute when the style is not empty.
	 * @param sb the buffer to append to
	 * @param prefix the style class prefix, or null
	 * @return sb
	 */
	public StringBuffer write(StringBuffer sb, String prefix) {
		if (classid != null) {
			sb.append(" class=\"");
			if (prefix != null)
				sb.append(prefix);
			sb.append(classid).append("\"");
		}
		if (style != null && style.length() != 0)
			sb.append(" style=\"").append(style).append("\"");
		return sb;
	}
}
