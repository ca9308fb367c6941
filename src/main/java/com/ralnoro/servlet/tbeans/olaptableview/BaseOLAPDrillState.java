/*
 * Holds the settings of a drill-state component and, on write, loads the model's drill state into
 * a protected field for subclasses to render. setModel must come before write. cleanUpResources
 * then drops the loaded state until the next write. Most fields are plain properties with defaults
 * set here.
 */
package com.ralnoro.servlet.tbeans.olaptableview;

import com.ralnoro.actionprovider.HttpActionProvider;
import com.ralnoro.storage.olap.OLAPDataSetInterface;
import com.ralnoro.storage.olap.OLAPException;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * The properties of a drill-state component, and the drill state it reads from its model.
 */
public class BaseOLAPDrillState {

	/**
	 * One seven-element List per drilled dimension, as the model gives it.
	 */
	protected List drillState;

	private OLAPDataSetInterface model;
	/**
	 * The component starts out visible.
	 */
	private boolean visible = true;
	private String id;
	private String tagProlog;
	private String tagEpilog;
	/**
	 * The default of -1 matches none of 0, 2 or 4, so by default no alignment is written.
	 */
	private int horizontalAlignment = -1;
	/**
	 * The defaults are a spacing of 2 and a padding of 1.
	 */
	private int cellSpacing = 2;
	private int cellPadding = 1;
	private String styleClassPrefix;
	private String customAttributes;
	private String title;
	/**
	 * The default of 1 shows the title only when there is a drill state.
	 */
	private int titleDisplayed = 1;
	/**
	 * The default of 1 picks the full label, element 0 of each drill-state entry; 2 would pick the
	 * short label, element 1.
	 */
	private int labelType = 1;
	private int actionSupportType;
	/**
	 * For DRILL_STATE_AREA, this provider builds one drill-up link per drill-path member. It skips
	 * the All member unless includeAllLevel is true.
	 */
	private HttpActionProvider actionProvider = new HttpActionProvider();
	private HttpServletRequest request;
	/**
	 * This is the HTML entity form, so it shows as " > " between path items.
	 */
	private String separator = " &gt; ";
	private String separatorImage;
	private String noDrillStateText;
	/**
	 * Off by default, so no text is shown for an empty drill state unless this is enabled.
	 */
	private boolean noDrillStateTextDisplayed;
	/**
	 * Final and made once per component. Its map takes action keys such as "DRILL_UP", the key
	 * HttpActionProvider checks to suppress drill-up links.
	 */
	private final ViewerSupport viewerSupport = new ViewerSupport();

	/**
	 * Reads the drill state from the model. Writes nothing.
	 * @param out the writer
	 * @throws IOException when the model fails
	 */
	public void write(PrintWriter out) throws IOException {
		try {
			// With no model set, this throws a NullPointerException.
			drillState = getModel().getDrillState();
		} catch (OLAPException e) {
			// Only the message is carried over, so callers deal with an IOException, not an
			// OLAPException.
			throw new IOException(e.getMessage());
		}
	}

	/**
	 * Drops the drill state read by write.
	 */
	public void cleanUpResources() {
		// Any code that reads drillState after this sees null until write runs again.
		drillState = null;
	}

	public ViewerSupport getViewerSupport() {
		return viewerSupport;
	}

	public OLAPDataSetInterface getModel() {
		return model;
	}

	public void setModel(OLAPDataSetInterface model) {
		this.model = model;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTagProlog() {
		return tagProlog;
	}

	public void setTagProlog(String tagProlog) {
		this.tagProlog = tagProlog;
	}

	public String getTagEpilog() {
		return tagEpilog;
	}

	public void setTagEpilog(String tagEpilog) {
		this.tagEpilog = tagEpilog;
	}

	/**
	 * 0 center, 2 left, 4 right; any other value writes no alignment.
	 */
	public int getHorizontalAlignment() {
		return horizontalAlignment;
	}

	public void setHorizontalAlignment(int horizontalAlignment) {
		this.horizontalAlignment = horizontalAlignment;
	}

	public int getCellSpacing() {
		return cellSpacing;
	}

	public void setCellSpacing(int cellSpacing) {
		this.cellSpacing = cellSpacing;
	}

	public int getCellPadding() {
		return cellPadding;
	}

	public void setCellPadding(int cellPadding) {
		this.cellPadding = cellPadding;
	}

	public String getStyleClassPrefix() {
		return styleClassPrefix;
	}

	public void setStyleClassPrefix(String styleClassPrefix) {
		this.styleClassPrefix = styleClassPrefix;
	}

	public String getCustomAttributes() {
		return customAttributes;
	}

	public void setCustomAttributes(String customAttributes) {
		this.customAttributes = customAttributes;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * 0 always, 1 only with a drill state, 2 never.
	 */
	public int getTitleDisplayed() {
		return titleDisplayed;
	}

	public void setTitleDisplayed(int titleDisplayed) {
		this.titleDisplayed = titleDisplayed;
	}

	/**
	 * 0 no label, 1 full label, 2 short label.
	 */
	public int getLabelType() {
		return labelType;
	}

	public void setLabelType(int labelType) {
		this.labelType = labelType;
	}

	public int getActionSupportType() {
		return actionSupportType;
	}

	public void setActionSupportType(int actionSupportType) {
		this.actionSupportType = actionSupportType;
	}

	public HttpActionProvider getActionProvider() {
		return actionProvider;
	}

	public void setActionProvider(HttpActionProvider actionProvider) {
		this.actionProvider = actionProvider;
	}

	public HttpServletRequest getRequest() {
		return request;
	}

	public void setRequest(HttpServletRequest request) {
		this.request = request;
	}

	public String getSeparator() {
		return separator;
	}

	public void setSeparator(String separator) {
		this.separator = separator;
	}

	public String getSeparatorImage() {
		return separatorImage;
	}

	public void setSeparatorImage(String separatorImage) {
		this.separatorImage = separatorImage;
	}

	public String getNoDrillStateText() {
		return noDrillStateText;
	}

	public void setNoDrillStateText(String noDrillStateText) {
		this.noDrillStateText = noDrillStateText;
	}

	public boolean isNoDrillStateTextDisplayed() {
		return noDrillStateTextDisplayed;
	}

	public void setNoDrillStateTextDisplayed(boolean noDrillStateTextDisplayed) {
		this.noDrillStateTextDisplayed = noDrillStateTextDisplayed;
	}
}
