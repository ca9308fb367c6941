/*
 * Carries a cube name and a unique level name that narrow DatabaseMetadataInterface.getLevel to a
 * single level. Both fields are null until they are set.
 */
package com.ralnoro.storage.olap;

/**
 * Narrows a metadata lookup.
 */
public class Filter {

	private String cubeName;
	private String uniqueLevelName;

	public String getCubeName() {
		return cubeName;
	}

	public void setCubeName(String cubeName) {
		this.cubeName = cubeName;
	}

	public String getUniqueLevelName() {
		return uniqueLevelName;
	}

	public void setUniqueLevelName(String uniqueLevelName) {
		this.uniqueLevelName = uniqueLevelName;
	}
}
