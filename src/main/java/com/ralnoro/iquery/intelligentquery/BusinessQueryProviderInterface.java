package com.ralnoro.iquery.intelligentquery;

import com.ralnoro.iquery.metadata.business.BusinessQuery;

/**
 * Something that holds a business query.
 */
public interface BusinessQueryProviderInterface {

	BusinessQuery getBusinessQuery();
}
