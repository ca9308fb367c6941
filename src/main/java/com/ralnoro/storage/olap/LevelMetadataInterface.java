package com.ralnoro.storage.olap;

/**
 * The metadata of one level.
 */
public interface LevelMetadataInterface {

	int getDepth();
}
