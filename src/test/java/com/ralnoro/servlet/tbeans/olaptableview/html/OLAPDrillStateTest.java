/*
 * Builds drill paths in a MemoryDataSet, renders an OLAPDrillState into a string and checks the
 * HTML: one item per drilled dimension with a drill-up link per path member, the table attributes
 * and labels set on the bean, the cases that write nothing, hidden actions with the title rules,
 * and the calls made to an action provider.
 */
package com.ralnoro.servlet.tbeans.olaptableview.html;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralnoro.actionprovider.ActionList;
import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.actionprovider.HttpActionProvider;
import com.ralnoro.servlet.tbeans.StyleInfo;
import com.ralnoro.storage.olap.TupleElementType;
import com.ralnoro.storage.olap.memory.MemoryDataSet;
import com.ralnoro.storage.olap.memory.MemoryMember;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class OLAPDrillStateTest {

	private final MemoryDataSet cube = new MemoryDataSet("Sales");
	private final OLAPDrillState drillState = new OLAPDrillState();

	/**
	 * Geography is drilled to Germany, under Europe, under an All member at depth 0, and
	 * includeAllLevel decides whether All shows; Time is drilled to 2026, which has no parent.
	 */
	private void drillBoth(boolean includeAllLevel) {
		int type = TupleElementType.UNSPECIFIED;
		MemoryMember all = new MemoryMember("All", "[Geo].[All]", "[Geo]", type, 0, null);
		MemoryMember europe = new MemoryMember("Europe", "[Geo].[Europe]", "[Geo]", type, 1, all);
		cube.drillInto("Geography", "Geo", new MemoryMember("Germany", "[Geo].[DE]", "[Geo]", type, 2, europe),
			includeAllLevel);
		MemoryMember year = new MemoryMember("2026", "[Time].[2026]", "[Time]", type, 1, null);
		cube.drillInto("Time", "Tm", year, false);
		drillState.setModel(cube);
		drillState.setId("ds1");
		drillState.setTitle("Drills");
	}

	private String write() throws IOException {
		StringWriter sw = new StringWriter();
		drillState.write(new PrintWriter(sw));
		// Line separators become \n, so the expected strings hold on any platform.
		return sw.toString().replace(System.lineSeparator(), "\n");
	}

	@Test
	public void writesEachDrilledDimensionWithItsPath() throws Exception {
		drillBoth(false);
		String item = "<tr><td><table border=\"0\" cellspacing=\"0\" cellpadding=\"0\" class=\"olapDrillStateItem\"><tr>"
			+ "<td class=\"olapDrillStateLabel\">";
		// With includeAllLevel false the All member is left out; each link carries the URL-encoded
		// unique name under the id-prefixed DRILL_UP parameter, and members are joined by &gt;.
		assertEquals(
			"<table id=\"ds1\" class=\"olapDrillState\" >\n"
				+ "<tr><td><span class=\"olapDrillStateTitle\">Drills&nbsp;</span>\n</td></tr>"
				+ item + "Geography: </td><td>"
				+ "<a class=\"olapDrillStateAction\" href=\"?ds1_DRILL_UP=%5BGeo%5D.%5BEurope%5D\">Europe</a> &gt; "
				+ "<a class=\"olapDrillStateAction\" href=\"?ds1_DRILL_UP=%5BGeo%5D.%5BDE%5D\">Germany</a>"
				+ "</td></tr></table></td></tr>"
				+ item + "Time: </td><td>"
				+ "<a class=\"olapDrillStateAction\" href=\"?ds1_DRILL_UP=%5BTime%5D.%5B2026%5D\">2026</a>"
				+ "</td></tr></table></td></tr></table>\n",
			write());
	}

	@Test
	public void writesTableAttributesLabelsAndSeparatorsAsSet() throws Exception {
		drillBoth(true);
		drillState.setTagProlog("<div>");
		drillState.setTagEpilog("</div>");
		drillState.setCellSpacing(0);
		drillState.setCellPadding(3);
		drillState.setStyleClassPrefix("my");
		drillState.setCustomAttributes("width=\"100%\"");
		drillState.setLabelType(2);
		drillState.setSeparatorImage("sep.gif");
		drillState.getStyleMap().put("OLAPDRILLSTATE_LABEL", new StyleInfo(null, "color: red"));
		// Alignment values 0 to 4 map to these align attributes; 1 and 3 write none.
		String[] aligns = {"center", null, "left", null, "right"};
		for (int i = 0; i < aligns.length; i++) {
			drillState.setHorizontalAlignment(i);
			String html = write();
			assertTrue(html, html.startsWith("<div><table" + (aligns[i] == null ? "" : " align=\"" + aligns[i] + "\"")
				+ " id=\"ds1\" cellspacing=\"0\" cellpadding=\"3\" class=\"myolapDrillState\" width=\"100%\" >\n"));
			assertTrue(html, html.endsWith("</table>\n</div>\n"));
		}
		String html = write();
		// Label type 2 shows the short dimension label, the style map entry replaces the label
		// class with an inline style, and the separator image replaces &gt; between members.
		assertTrue(html, html.contains("<td style=\"color: red\">Geo: </td><td>"
			+ "<a class=\"myolapDrillStateAction\" href=\"?ds1_DRILL_UP=%5BGeo%5D.%5BAll%5D\">All</a>"
			+ "<img src=\"sep.gif\"><a class=\"myolapDrillStateAction\""));
		assertTrue(html, html.contains("class=\"myolapDrillStateItem\""));

		drillState.setLabelType(0);
		// Label type 0 drops the label cell, so the item row opens straight with a link.
		assertTrue(write().contains("\"myolapDrillStateItem\"><tr><td><a "));
		StyleInfo otherLabel = (StyleInfo) new OLAPDrillState().getStyleMap().get("OLAPDRILLSTATE_LABEL");
		// Changing one bean's style map must not change the defaults another instance starts with.
		assertEquals("other instances keep the default", "olapDrillStateLabel", otherLabel.getClassid());
	}

	@Test
	public void writesNothingWithoutModelVisibilityOrDrillState() throws Exception {
		try {
			write();
			fail("no model");
		} catch (IOException e) {
			assertTrue(e.getMessage().contains("No model"));
		}
		drillState.setModel(cube);
		// A model without drills writes nothing, and so does a hidden bean with drills.
		assertEquals("", write());
		drillBoth(false);
		drillState.setVisible(false);
		assertEquals("", write());
	}

	@Test
	public void hiddenDrillUpLeavesTitleRulesAndNoDrillStateText() throws Exception {
		drillBoth(false);
		drillState.getViewerSupport().getHiddenActionsMap().put("DRILL_UP", Boolean.TRUE);
		drillState.setNoDrillStateText("None");
		drillState.setNoDrillStateTextDisplayed(true);
		// With DRILL_UP hidden no item is written, and at the default title setting the title and
		// the no-drill-state text are left out too, leaving an empty table.
		assertEquals("<table id=\"ds1\" class=\"olapDrillState\" >\n</table>\n", write());
		drillState.setTitleDisplayed(0);
		// Title setting 0 writes the title and then the no-drill-state text.
		assertEquals("<table id=\"ds1\" class=\"olapDrillState\" >\n<tr><td><span class=\"olapDrillStateTitle\">"
			+ "Drills&nbsp;</span>\n<span class=\"olapDrillStateLabel\">None</span></td></tr></table>\n", write());

		drillState.getViewerSupport().getHiddenActionsMap().clear();
		drillState.setTitleDisplayed(2);
		String html = write();
		// Title setting 2 drops the title while the drill items come back.
		assertTrue(html, html.contains("Germany") && !html.contains("Drills"));
	}

	@Test
	public void providerGetsTheDataItemAndEveryListBack() throws Exception {
		drillBoth(false);
		cube.getBusinessQuery().putDataItem("[Geo]", "geography item");
		final List dataItems = new ArrayList();
		final List returned = new ArrayList();
		HttpActionProvider provider = new HttpActionProvider() {
			public ActionList getActions(ActionSupportFilter filter) {
				dataItems.add(filter.getAttribute("dataItem"));
				return super.getActions(filter);
			}

			public void returnActionList(ActionList actions) {
				returned.add(actions);
				super.returnActionList(actions);
			}
		};
		drillState.setActionProvider(provider);
		write();
		// The provider is asked once per dimension, with that hierarchy's data item from the
		// business query; Time has none, so null.
		assertEquals(Arrays.asList(new Object[] {"geography item", null}), dataItems);
		assertEquals(2, returned.size());
		ActionSupportFilter filter = new ActionSupportFilter();
		filter.setPoolingOn(true);
		// Each list is handed back after use, so with pooling on the provider gives out the last
		// list returned.
		assertSame(returned.get(1), provider.getActions(filter));
	}
}
