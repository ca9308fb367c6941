package com.ralnoro.servlet.tbeans.olaptableview.html;

import com.ralnoro.storage.olap.TupleElementInterface;

import java.util.Locale;

/**
 * Writes the label of a header cell and its actions: a tuple element's label, else the value as
 * text.
 */
public class DefaultOLAPTableLabelCellContentsRenderer
	extends DefaultOLAPTableDataCellContentsRenderer {

	protected String getText(Object value, Locale locale) {
		if (value instanceof TupleElementInterface)
			return ((TupleElementInterface) value).getLabel();
		return value.toString();
	}
}
