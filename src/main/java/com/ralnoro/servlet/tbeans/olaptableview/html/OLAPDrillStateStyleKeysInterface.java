package com.ralnoro.servlet.tbeans.olaptableview.html;

/**
 * The keys of OLAPDrillState's style map.
 */
public interface OLAPDrillStateStyleKeysInterface {

	/** The component's table. */
	String OLAPDRILLSTATE_STYLE = "OLAPDRILLSTATE_STYLE";
	/** The table of one dimension. */
	String OLAPDRILLSTATE_ITEM = "OLAPDRILLSTATE_ITEM";
	/** The label of one dimension. */
	String OLAPDRILLSTATE_LABEL = "OLAPDRILLSTATE_LABEL";
}
