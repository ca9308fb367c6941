/*
 * Stand-in for the OLAP server, which cannot be had here: a small in-memory data set built by its
 * caller. It is test code only and never part of the library.
 */
package com.ralnoro.storage.olap.memory;

import com.ralnoro.iquery.intelligentquery.BusinessQueryProviderInterface;
import com.ralnoro.iquery.metadata.business.BusinessQuery;
import com.ralnoro.storage.olap.AxisMetadataInterface;
import com.ralnoro.storage.olap.DatabaseMetadataInterface;
import com.ralnoro.storage.olap.Filter;
import com.ralnoro.storage.olap.LevelMetadataInterface;
import com.ralnoro.storage.olap.OLAPDataSetInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.storage.olap.ResultSetMetadataInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * An in-memory cube: unique level names per axis, level depths, and the members drilled into,
 * from whose paths the drill state is computed.
 */
public class MemoryDataSet
	implements
		OLAPDataSetInterface,
		BusinessQueryProviderInterface,
		ResultSetMetadataInterface,
		DatabaseMetadataInterface {

	private final String cubeName;
	private final Map axisLevelNames = new HashMap();
	private final Map levelDepths = new HashMap();
	private final List drilled = new ArrayList();
	private final BusinessQuery businessQuery = new BusinessQuery();

	public MemoryDataSet(String cubeName) {
		this.cubeName = cubeName;
	}

	public void setUniqueLevelNames(int axis, String[] uniqueLevelNames) {
		axisLevelNames.put(new Integer(axis), uniqueLevelNames);
	}

	public void addLevel(String uniqueLevelName, int depth) {
		levelDepths.put(uniqueLevelName, new Integer(depth));
	}

	/**
	 * Records a drill into the member, for a dimension with the given labels.
	 */
	public void drillInto(String fullLabel, String shortLabel, MemoryMember member, boolean includeAllLevel) {
		drilled.add(new Object[] {fullLabel, shortLabel, member, Boolean.valueOf(includeAllLevel)});
	}

	public String getCubeName() {
		return cubeName;
	}

	public ResultSetMetadataInterface getResultSetMetadata() {
		return this;
	}

	public DatabaseMetadataInterface getDatabaseMetadata() {
		return this;
	}

	public BusinessQuery getBusinessQuery() {
		return businessQuery;
	}

	public AxisMetadataInterface getAxis(int axis) {
		final String[] names = (String[]) axisLevelNames.get(new Integer(axis));
		return new AxisMetadataInterface() {
			public String[] getUniqueLevelNames() {
				return names;
			}
		};
	}

	public LevelMetadataInterface getLevel(Filter filter) throws OLAPException {
		final Integer depth = (Integer) levelDepths.get(filter.getUniqueLevelName());
		if (depth == null || !cubeName.equals(filter.getCubeName()))
			throw new OLAPException(
				"No level " + filter.getUniqueLevelName() + " in cube " + filter.getCubeName());
		return new LevelMetadataInterface() {
			public int getDepth() {
				return depth.intValue();
			}
		};
	}

	/**
	 * Per drilled member: full label, short label, whether its path starts at an All member
	 * (depth 0), the path's labels and unique names from the top, the member, includeAllLevel.
	 */
	public List getDrillState() {
		List state = new ArrayList();
		for (Iterator iter = drilled.iterator(); iter.hasNext();) {
			Object[] drill = (Object[]) iter.next();
			List path = new ArrayList();
			for (MemoryMember m = (MemoryMember) drill[2]; m != null; m = m.getParent())
				path.add(0, m);
			String[] labels = new String[path.size()];
			String[] uniqueNames = new String[path.size()];
			for (int i = 0; i < path.size(); i++) {
				labels[i] = ((MemoryMember) path.get(i)).getLabel();
				uniqueNames[i] = ((MemoryMember) path.get(i)).getUniqueName();
			}
			boolean allLevel = ((MemoryMember) path.get(0)).getLevelDepth() == 0;
			state.add(
				Arrays.asList(
					new Object[] {
						drill[0], drill[1], Boolean.valueOf(allLevel), labels, uniqueNames, drill[2], drill[3]}));
		}
		return state;
	}
}
