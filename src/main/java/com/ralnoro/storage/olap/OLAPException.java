package com.ralnoro.storage.olap;

/**
 * A failure of an OLAP data source.
 */
public class OLAPException extends Exception {

	public OLAPException(String message) {
		super(message);
	}
}
