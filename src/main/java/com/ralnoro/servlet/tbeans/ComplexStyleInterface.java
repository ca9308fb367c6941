package com.ralnoro.servlet.tbeans;

import java.util.Map;

/**
 * A component with a StyleInfo per style key.
 */
public interface ComplexStyleInterface {

	Map getStyleMap();
}
