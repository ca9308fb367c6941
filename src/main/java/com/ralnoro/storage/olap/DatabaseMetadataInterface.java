package com.ralnoro.storage.olap;

/**
 * The metadata of the OLAP database.
 */
public interface DatabaseMetadataInterface {

	LevelMetadataInterface getLevel(Filter filter) throws OLAPException;
}
