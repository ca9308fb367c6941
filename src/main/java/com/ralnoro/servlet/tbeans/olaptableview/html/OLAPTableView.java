package com.ralnoro.servlet.tbeans.olaptableview.html;

import com.ralnoro.servlet.tbeans.olaptableview.BaseOLAPTableView;
import com.ralnoro.servlet.tbeans.olaptableview.OLAPTableArea;
import com.ralnoro.storage.olap.OLAPDataSetInterface;
import com.ralnoro.storage.olap.TupleElementInterface;

/**
 * An HTML table view of an OLAP model. Whatever drives the cells sets the current area, header
 * index and ragged tuple element before each cell.
 */
public class OLAPTableView extends BaseOLAPTableView {

	private OLAPDataSetInterface model;
	private OLAPTableArea currentArea;
	private int currentHeaderIndex;
	private TupleElementInterface raggedTupleInterface;

	public OLAPDataSetInterface getModel() {
		return model;
	}

	public void setModel(OLAPDataSetInterface model) {
		this.model = model;
	}

	public OLAPTableArea getCurrentArea() {
		return currentArea;
	}

	public void setCurrentArea(OLAPTableArea currentArea) {
		this.currentArea = currentArea;
	}

	public int getCurrentHeaderIndex() {
		return currentHeaderIndex;
	}

	public void setCurrentHeaderIndex(int currentHeaderIndex) {
		this.currentHeaderIndex = currentHeaderIndex;
	}

	public TupleElementInterface getRaggedTupleInterface() {
		return raggedTupleInterface;
	}

	public void setRaggedTupleInterface(TupleElementInterface raggedTupleInterface) {
		this.raggedTupleInterface = raggedTupleInterface;
	}
}
