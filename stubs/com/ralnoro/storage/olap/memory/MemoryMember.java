/*
 * Stand-in for the OLAP server, which cannot be had here: one member of the in-memory data set.
 * It is test code only and never part of the library.
 */
package com.ralnoro.storage.olap.memory;

import com.ralnoro.storage.olap.TupleElementInterface;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A member with its label, unique name, hierarchy, type, level depth (All 0, top level 1),
 * properties and parent.
 */
public class MemoryMember implements TupleElementInterface {

	private final String label;
	private final String uniqueName;
	private final String hierarchyUniqueName;
	private final int type;
	private final int levelDepth;
	private final MemoryMember parent;
	private final Map memberProperties = new LinkedHashMap();

	public MemoryMember(
		String label,
		String uniqueName,
		String hierarchyUniqueName,
		int type,
		int levelDepth,
		MemoryMember parent) {
		this.label = label;
		this.uniqueName = uniqueName;
		this.hierarchyUniqueName = hierarchyUniqueName;
		this.type = type;
		this.levelDepth = levelDepth;
		this.parent = parent;
	}

	public MemoryMember putProperty(String name, Object value) {
		memberProperties.put(name, value);
		return this;
	}

	public String getLabel() {
		return label;
	}

	public String getUniqueName() {
		return uniqueName;
	}

	public String getHierarchyUniqueName() {
		return hierarchyUniqueName;
	}

	public int getType() {
		return type;
	}

	public int getLevelDepth() {
		return levelDepth;
	}

	public MemoryMember getParent() {
		return parent;
	}

	public Map getMemberProperties() {
		return memberProperties;
	}
}
