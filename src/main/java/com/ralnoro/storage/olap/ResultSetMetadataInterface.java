package com.ralnoro.storage.olap;

/**
 * The metadata of a result set: axis 0 the columns, axis 1 the rows.
 */
public interface ResultSetMetadataInterface {

	AxisMetadataInterface getAxis(int axis);
}
