package com.ralnoro.storage.olap;

/**
 * The metadata of one axis.
 */
public interface AxisMetadataInterface {

	String[] getUniqueLevelNames();
}
