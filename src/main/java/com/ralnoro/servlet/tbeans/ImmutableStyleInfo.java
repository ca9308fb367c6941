package com.ralnoro.servlet.tbeans;

/**
 * A StyleInfo of a class id alone, shared as a default.
 */
public class ImmutableStyleInfo extends StyleInfo {

	public ImmutableStyleInfo(String classid) {
		super(classid, null);
	}
}
