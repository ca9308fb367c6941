package com.ralnoro.storage.olap;

import java.util.Map;

/**
 * One member of a tuple on an axis.
 */
public interface TupleElementInterface {

	int getType() throws OLAPException;

	/**
	 * The depth of the member's level; the top level is 1.
	 */
	int getLevelDepth() throws OLAPException;

	String getLabel();

	/**
	 * The member's properties, name to value.
	 */
	Map getMemberProperties() throws OLAPException;

	String getHierarchyUniqueName();
}
