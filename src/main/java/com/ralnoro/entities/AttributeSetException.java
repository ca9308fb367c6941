package com.ralnoro.entities;

/**
 * An attribute could not be set.
 */
public class AttributeSetException extends Exception {

	public AttributeSetException(String message) {
		super(message);
	}
}
