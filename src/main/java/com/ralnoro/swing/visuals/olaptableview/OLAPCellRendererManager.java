package com.ralnoro.swing.visuals.olaptableview;

import com.ralnoro.iquery.metadata.business.BusinessQuery;
import com.ralnoro.storage.olap.TupleElementInterface;

/**
 * Links cells of an OLAP table view to the business query.
 */
public class OLAPCellRendererManager {

	/**
	 * The query's data item for the element's hierarchy; null when either is null.
	 */
	public static Object findDataItem(BusinessQuery query, TupleElementInterface element) {
		if (query == null || element == null)
			return null;
		return query.getDataItem(element.getHierarchyUniqueName());
	}
}
