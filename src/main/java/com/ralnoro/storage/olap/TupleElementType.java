package com.ralnoro.storage.olap;

/**
 * The types of a tuple element.
 */
public interface TupleElementType {

	/** A plain member, which has a level depth. */
	int UNSPECIFIED = 0;
}
