package com.ralnoro.storage.olap;

import java.util.List;

/**
 * An OLAP result set with its metadata.
 */
public interface OLAPDataSetInterface {

	String getCubeName() throws OLAPException;

	ResultSetMetadataInterface getResultSetMetadata() throws OLAPException;

	DatabaseMetadataInterface getDatabaseMetadata() throws OLAPException;

	/**
	 * One seven-element List per drilled dimension: full label, short label, Boolean isAllLevel,
	 * String[] labels and String[] unique names of the drill path from the top, the drilled
	 * TupleElementInterface, Boolean includeAllLevel.
	 */
	List getDrillState() throws OLAPException;
}
