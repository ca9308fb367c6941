package com.ralnoro.servlet.tbeans;

/**
 * A component with one StyleInfo.
 */
public interface StyleInterface {

	StyleInfo getStyleInfo();

	void setStyleInfo(StyleInfo styleInfo);
}
