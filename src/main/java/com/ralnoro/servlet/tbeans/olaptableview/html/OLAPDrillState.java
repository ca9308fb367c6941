package com.ralnoro.servlet.tbeans.olaptableview.html;

import com.ralnoro.actionprovider.ActionList;
import com.ralnoro.actionprovider.ActionProviderMapPool;
import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.actionprovider.HttpActionProvider;
import com.ralnoro.actionprovider.Util;
import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.iquery.intelligentquery.BusinessQueryProviderInterface;
import com.ralnoro.iquery.metadata.business.BusinessQuery;
import com.ralnoro.servlet.tbeans.ComplexStyleInterface;
import com.ralnoro.servlet.tbeans.ImmutableStyleInfo;
import com.ralnoro.servlet.tbeans.StyleInfo;
import com.ralnoro.servlet.tbeans.StyleMap;
import com.ralnoro.servlet.tbeans.olaptableview.BaseOLAPDrillState;
import com.ralnoro.storage.olap.TupleElementInterface;
import com.ralnoro.swing.visuals.olaptableview.OLAPCellRendererManager;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * OLAPDrillState enables users to see the drill state for a particular result set.
 * <p>
 * This component uses a Model to provide data. It calls the data model's attributes
 * 'drillState' and 'model'.
 * </p><p>
 * <strong>Attributes</strong>
 * </p><p>
 * Below is a list of the supported attributes for this component.
 * </p>
 * <table border="2"> <tr bgcolor="#969696">
 * <td><b>Attribute Name</b></td>
 * <td><b>Type</b></td>
 * <td><b>EL</b></td>
 * <td><b>Required</b></td>
 * <td><b>Description</b></td>
 * </tr> <tr>
 * <td>borderImage </td>
 * <td>String </td>
 * <td>EL allowed </td>
 * <td>No</td>
 * <td>The 'startsWith' portion of the image name to use in drawing the border
 * around this component. Examples of what 'startsWith' means in this case are:
 * 1) the image is named 'borderImage6.gif' and the attribute value is
 * 'borderImage' or 2) the image is named 'blue_left.gif' and the attribute
 * value is 'blue_'. </td>
 * </tr> <tr>
 * <td>cellPadding </td>
 * <td>String </td>
 * <td>EL allowed </td>
 * <td>No</td>
 * <td>The HTML cellpadding parameter used to draw this component. </td>
 * </tr> <tr>
 * <td>cellSpacing </td>
 * <td>String </td>
 * <td>EL allowed </td>
 * <td>No</td>
 * <td>The HTML cellspacing parameter used to draw this component. </td>
 * </tr> <tr>
 * <td>customAttributes </td>
 * <td>String </td>
 * <td>EL allowed </td>
 * <td>No</td>
 * <td>Custom attributes added to the main HTML table element, such as
 * <i>CLASS="MyClass"</i>. </td>
 * </tr>
 * <tr>
 * <td>fillParentHeight </td>
 * <td>String </td>
 * <td>EL allowed </td>
 * <td>No</td>
 * <td>If this attribute is assigned "true" this component will have a 100%
 * height. This can only have effect inside another component with a height
 * measured in absolute units. If this parent has a height such as "500px" or
 * "10cm" it has an absolute height, and the component will have the same
 * height. If this parent has a height such as "50%" or "10em" it does not have
 * an absolute height, and this attribute has no effect.</td>
 * </tr> <tr>
 * <td>fillParentWidth </td>
 * <td>String </td>
 * <td>EL allowed </td>
 * <td>No</td>
 * <td>If this attribute is assigned "true" this component will have a 100%
 * width. This can only have effect inside another component with a width
 * measured in absolute units. If this parent has a width such as "500px" or
 * "10cm" it has an absolute width, and the component will have the same width.
 * If this parent has a width such as "50%" or "10em" it does not have an
 * absolute width, and this attribute has no effect.</td>
 * </tr>
 * <tr>
 * <td>height </td>
 * <td>String </td>
 * <td>EL allowed </td>
 * <td>No</td>
 * <td>The pixel height for the entire element.</td>
 * </tr>
 * <tr>
 * <td>horizontalAlignment </td>
 * <td>int </td>
 * <td>EL allowed </td>
 * <td>No</td>
 * <td>The horizontal alignment of this component. Accepted values for this variable are
 * RendererConstants.ALIGN_CENTER, ALIGN_LEFT, and ALIGN_RIGHT.</td>
 * </tr>
 * <tr>
 * <td>labelType </td>
 * <td>int </td>
 * <td>EL allowed </td>
 * <td>No</td>
 * <td>The label word(s) to use to precede each Drill State element. The legal
 * values are 0, 1, and 2. The value 0 shows no label. The
 * value 1 shows the full label (for example, "Measures"). The value 2 shows the
 * short label (for example, "Msrs"). </td>
 * </tr>
 * <tr>
 * <td>menuLabel </td>
 * <td>String </td>
 * <td>EL allowed </td>
 * <td>No</td>
 * <td>The label that will appear in the list of menu choices.</td>
 * </tr>
 * 
 * <tr>
 * <td>noDrillStateText </td>
 * <td>String </td>
 * <td>EL allowed </td>
 * <td>No</td>
 * <td>Text to display when noDrillStateTextDisplayed is true and there are no drill states to display. </td>
 * </tr>
 * 
 * <tr>
 * <td>noDrillStateTextDisplayed </td>
 * <td>boolean </td>
 * <td>EL allowed </td>
 * <td>No</td>
 * <td>If this is set to true and the titleDisplayed is set to 0,then this text
 * (noDrillStateText) will be displayed if there are no drill states to display. </td>
 * </tr> <tr>
 * <td>separator </td>
 * <td>String </td>
 * <td>EL allowed </td>
 * <td>No</td>
 * <td>The text string used to separate the rows of the Drill State component. </td>
 * </tr> <tr>
 * <td>separatorImage </td>
 * <td>String </td>
 * <td>EL allowed </td>
 * <td>No</td>
 * <td>The image name to use for separating items on the menu. </td>
 * </tr> <tr>
 * <td>showEditingTools </td>
 * <td>boolean </td>
 * <td>EL allowed </td>
 * <td>No</td>
 * <td>If this is set to true, a "drill state" section and corresponding tabs
 * will appear in the editing tools. </td>
 * </tr> <tr>
 * <td>tagEpilog </td>
 * <td>String </td>
 * <td>EL allowed </td>
 * <td>No</td>
 * <td>Text written after the component. </td>
 * </tr> <tr>
 * <td>tagProlog </td>
 * <td>String </td>
 * <td>EL allowed </td>
 * <td>No</td>
 * <td>Text written before the component. </td>
 * </tr> <tr>
 * <td>title </td>
 * <td>String </td>
 * <td>EL allowed </td>
 * <td>No</td>
 * <td>The text of the title that goes above the Drill State component. </td>
 * </tr> <tr>
 * <td>titleDisplayed </td>
 * <td>int </td>
 * <td>EL allowed </td>
 * <td>No</td>
 * <td>Indicates whether the title is displayed if there is no drill state to
 * display. Legal values are 0, 1, and 2. A value of 0
 * indicates that the title is always displayed, even if there is no drill
 * state. A value of 1 means that the title is displayed only if there is at
 * least one drill state. A value of 2 means that the viewer does not display
 * the title.</td>
 * </tr> <tr>
 * <td>verticalAlignment </td>
 * <td>int </td>
 * <td>EL allowed </td>
 * <td>No</td>
 * <td>The vertical alignment of this component. Accepted values for this
 * variable are RendererConstants.ALIGN_TOP, ALIGN_BOTTOM, and ALIGN_MIDDLE.</td>
 * </tr> <tr>
 * <td>visible </td>
 * <td>String </td>
 * <td>EL allowed </td>
 * <td>No</td>
 * <td>Determines whether the viewer is visible at run time. This variable must
 * evaluate to true or false. Set it to true to show the viewer, or set it to
 * false to hide the viewer. </td>
 * </tr> <tr>
 * <td>width </td>
 * <td>String </td>
 * <td>EL allowed </td>
 * <td>No</td>
 * <td>The pixel width for the entire element.</td>
 * </tr> </table>
 * 
 * @hidden
 */
public class OLAPDrillState
	extends BaseOLAPDrillState
	implements ComplexStyleInterface, OLAPDrillStateStyleKeysInterface {

	// ActionSupportInterface info
	private ActionSupportFilter filter = new ActionSupportFilter();

	// ComplexStyleInterface
	private static final HashMap defaultStyleMap = new HashMap();
	/**
	 * Per-instance style map backed by the class-wide defaults.
	 */
	private StyleMap styleMap;

	public static final String RB_KEY = "OLAPDrillState.";

	/**
	* This method sets intial values for the styleMap
	*/
	public OLAPDrillState() {
		super();

		// Fills the shared defaults once. The method is synchronized so concurrent constructors
		// cannot both fill the map.
		setupDefaultStyleMap();
		styleMap = new StyleMap(defaultStyleMap);
	}

	/**
	 * The write method renders the component in HTML.
	 * 
	 * @param out the writer to render to
	 */
	public void write(PrintWriter out) throws IOException {
		// cleanUpResources runs on every return path and before this throw.
		if (getModel() == null) {
			cleanUpResources();
			throw new IOException(
					"Error occured writng OLAPDrillState component: No model is set");
		}

		if (!isVisible()) {
			// Not visible, do nothing
			cleanUpResources();
			return;
		}

		super.write(out);

		// With a null or empty drill state, none of this component's table is written.
		if (drillState == null || drillState.isEmpty()) {
			// not much we can do so we'll get out
			cleanUpResources();
			return;
		}

		writeHeader(out);

		writeDimensionsDrillState(out);

		// Closes the table opened by writeHeader.
		out.println("</table>");

		// place the tag epilog out there
		if (getTagEpilog() != null) {
			out.println(getTagEpilog());
		}

		cleanUpResources();
	}

	/**
	* writes the table element configured by the various DrillState attributes out
	* to the writer.
	*
	* @param out the writer to write to
	* @throws IOException if something goes wrong
	*/
	protected void writeHeader(PrintWriter out) throws IOException {
		StringBuffer sb = new StringBuffer();

		// place the tag prolog out there
		if (getTagProlog() != null) {
			sb.append(getTagProlog());
		}

		// <table part

		sb.append("<table");
		// Alignment codes 0, 2 and 4 map to center, left and right. Any other value writes no
		// align attribute.
		switch (getHorizontalAlignment()) {
			case 0 :
				sb.append(" align=\"center\"");
				break;

			case 2 :
				sb.append(" align=\"left\"");
				break;

			case 4 :
				sb.append(" align=\"right\"");
				break;

			default :
				break;
		}

		sb.append(" id=\"");
		sb.append(getId());
		sb.append("\"");
		// A cellspacing of 2 and a cellpadding of 1 are not written at all.
		if (getCellSpacing() != 2) {
			sb.append(" cellspacing=\"");
			sb.append(getCellSpacing());
			sb.append("\"");
		}
		if (getCellPadding() != 1) {
			sb.append(" cellpadding=\"");
			sb.append(getCellPadding());
			sb.append("\"");
		}

		((StyleInfo) getStyleMap().get(OLAPDRILLSTATE_STYLE))
				.write(sb, getStyleClassPrefix());
		// custom attributes
		if (getCustomAttributes() != null) {
			sb.append(" ");
			sb.append(getCustomAttributes());
		}

		sb.append(" >");

		out.println(sb.toString());
	}

	/**
	* writes out a list of every point of interest in the DrillState object.
	* 
	* @param out the writer to write to
	* @throws IOException if something goes wrong
	*/
	protected void writeDimensionsDrillState(PrintWriter out)
		throws IOException {
		if (drillState != null) {

			boolean needTitle = true;
			String title = getTitle();
			for (Iterator iterDimList = drillState.iterator();
				iterDimList.hasNext();
				) {
				List dimList = (List) iterDimList.next();

				// Each entry is a seven-element list: 0 full label, 1 short label, 2 isAllLevel, 3
				// labels, 4 unique names, 5 tuple element, 6 includeAllLevel. Lists of any other
				// size are skipped.
				if (dimList.size() != 7) {
					continue;
				}

				try {
					// One filter is reused for every entry, and its attributes are reset on each
					// pass.
					filter.setPoolingOn(true); // optimize pooling
					filter.setSwing(false);
					filter.setActionSupportType(getActionSupportType());

					filter.setViewer(this);
					filter.setAreaType("DRILL_STATE_AREA");
					filter.setViewerId(getId());
					filter.setHiddenActionsMap(
						getViewerSupport().getHiddenActionsMap());
					filter.setAttribute("model", getModel());
					filter.setAttribute("isAllLevel", dimList.get(2));
					filter.setAttribute("drillStateLabels", dimList.get(3));
					filter.setAttribute("drillStateUniqueNames", dimList.get(4));
                    filter.setAttribute("tupleElement", dimList.get(5));
                    // dataItem is set only when the model supplies a business query.
                    if (getModel() instanceof BusinessQueryProviderInterface) {
                        BusinessQuery query = ((BusinessQueryProviderInterface)getModel()).getBusinessQuery();
                        filter.setAttribute("dataItem", OLAPCellRendererManager.findDataItem(query, (TupleElementInterface)dimList.get(5)));
                    }
					filter.setAttribute("includeAllLevel", dimList.get(6));
				} catch (AttributeSetException e) {
					// Only the exception's message is carried into the IOException.
					throw new IOException(e.getMessage());
				}

				// Without a provider, actions stays null and the entry writes nothing.
				ActionList actions = null;
                HttpActionProvider provider = getActionProvider();
                if (provider != null) {
				    actions = provider.getActions(filter);
                }

				if (actions != null && !actions.isEmpty()) {

					// the title has to be put out there (if appropriate) before
					// anything else
					// the needTitle variable prevents this from happening more
					// than once

					// titleDisplayed 2: the title is never displayed
					if (getTitleDisplayed() != 2
						&& needTitle) {
						if (title != null && title.length() > 0) {
							writeTitle(out, title);
							needTitle = false;
							writeCloseTitle(out);
						}
					}

					// the table gets ready to write
					out.print(
						"<tr><td><table border=\"0\" cellspacing=\"0\" cellpadding=\"0\"");
					out.print(
						((StyleInfo) getStyleMap().get(OLAPDRILLSTATE_ITEM))
							.write(
							new StringBuffer(),
							getStyleClassPrefix()));
					out.print("><tr>");

					// labelType 1: full label, 2: short label
					String label = null;
					if (getLabelType() == 1) {
						label = (String) dimList.get(0);
					} else if (getLabelType() == 2) {
						label = (String) dimList.get(1);
					}

					if (label != null && label.length() > 0) {
						out.print("<td");
						out.print(
							((StyleInfo) getStyleMap().get(OLAPDRILLSTATE_LABEL))
								.write(
								new StringBuffer(),
								getStyleClassPrefix()));
						out.print(">");
						out.print(label + ": ");
						out.print("</td>");
					}

					out.print("<td>");

					// Pass the renderer's needed objects down to the action
					Map shareMap = ActionProviderMapPool.getMap();
					shareMap.put("REQUEST", getRequest());
					shareMap.put("SEPARATOR_IMAGE", getSeparatorImage());
					shareMap.put("SEPARATOR", getSeparator());
					String stylePrefix = getStyleClassPrefix();
					// The prefix is prepended directly; for example "my" gives "myolapDrillState".
					shareMap.put(
						"STYLE_CLASS_PREFIX",
						stylePrefix == null
							? "olapDrillState"
							: stylePrefix + "olapDrillState");

					Util.writeActionList(actions, out, shareMap);
					ActionProviderMapPool.returnMap(shareMap);

					out.print("</td></tr></table></td></tr>");
				} // if the actionList isn't null 
				
				// Every list obtained from the provider is returned to it, even when it was empty
				// and nothing was written.
				if (provider != null) {
                    provider.returnActionList(actions);
                }
         
			}

			// this happens if title is displayed when there is no drill state 
			// (titleDisplayed 0: the title is always displayed)
			if (getTitleDisplayed() == 0
				&& needTitle) {
				if (title != null && title.length() > 0) {
					writeTitle(out, title);
					writeNoDrillState(out);
					writeCloseTitle(out);
				}
			}
		} // if not null
	}

	private void writeTitle(PrintWriter out, String title) {
		out.print("<tr><td><span ");
		out.print("class=\"olapDrillStateTitle\"");
		out.print(">");
		out.print(title);
		out.print("&nbsp;");
		out.println("</span>");
	}

	private void writeCloseTitle(PrintWriter out) {
		out.print("</td></tr>");
	}

	private void writeNoDrillState(PrintWriter out) {

		String noDrillStateText = getNoDrillStateText();

		// The text appears only when the flag is on and the text is non-empty.
		if (isNoDrillStateTextDisplayed()
			&& noDrillStateText != null
			&& noDrillStateText.length() > 0) {
			out.print("<span ");
			out.print("class=\"olapDrillStateLabel\"");
			out.print(">");
			out.print(noDrillStateText);
			out.print("</span>");
		}
	}

	/**
	 * Method getStyleMap.
	 * @return Map
	 * @see #defaultStyleMap
	 */
	public Map getStyleMap() {
		return styleMap;
	}

	private static synchronized void setupDefaultStyleMap() {
		// The size check makes the defaults get filled only once for the class.
		if (defaultStyleMap.size() == 0) {
			defaultStyleMap.put(
				OLAPDRILLSTATE_STYLE,
				new ImmutableStyleInfo("olapDrillState"));
			defaultStyleMap.put(
				OLAPDRILLSTATE_ITEM,
				new ImmutableStyleInfo("olapDrillStateItem"));
			defaultStyleMap.put(
				OLAPDRILLSTATE_LABEL,
				new ImmutableStyleInfo("olapDrillStateLabel"));

		} // endif size==0
	} // setupDefaultStyleMap
}
