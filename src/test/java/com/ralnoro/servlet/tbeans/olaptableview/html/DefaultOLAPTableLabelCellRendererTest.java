/*
 * Checks the header and title cells written by DefaultOLAPTableLabelCellRenderer against a small
 * MemoryDataSet whose axis 0 holds Time levels and axis 1 Geo levels, with only Month (depth 3)
 * and City (depth 2) given depths. Each test sets the view's area, header index and ragged element
 * and the renderer's styles, then compares the exact th markup: mostly the background shade chosen
 * by level depth and the white text used on dark shades.
 */
package com.ralnoro.servlet.tbeans.olaptableview.html;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.ralnoro.actionprovider.ActionList;
import com.ralnoro.servlet.tbeans.StyleInfo;
import com.ralnoro.servlet.tbeans.olaptableview.OLAPTableArea;
import com.ralnoro.storage.olap.TupleElementType;
import com.ralnoro.storage.olap.memory.MemoryDataSet;
import com.ralnoro.storage.olap.memory.MemoryMember;
import com.ralnoro.swing.util.Action;

import java.awt.Color;
import java.io.PrintWriter;
import java.io.StringWriter;

import org.junit.Before;
import org.junit.Test;

public class DefaultOLAPTableLabelCellRendererTest {

	private MemoryDataSet cube;
	private OLAPTableView view;
	private DefaultOLAPTableLabelCellRenderer renderer;

	@Before
	public void setUp() {
		cube = new MemoryDataSet("Sales");
		cube.setUniqueLevelNames(0, new String[] {"[Time].[Year]", "[Time].[Month]"});
		cube.setUniqueLevelNames(1, new String[] {"[Geo].[Region]", "[Geo].[City]"});
		cube.addLevel("[Time].[Month]", 3);
		cube.addLevel("[Geo].[City]", 2);
		view = new OLAPTableView();
		view.setModel(cube);
		view.setGradientHeaderColors(true);
		renderer = new DefaultOLAPTableLabelCellRenderer();
	}

	private static MemoryMember member(String label, int type, int depth) {
		return new MemoryMember(label, "[Geo].[" + label + "]", "[Geo]", type, depth, null);
	}

	private static ActionList drillAction() {
		Action action = new Action();
		action.putValue("NAME", "Drill");
		action.putValue("URL", "?d");
		ActionList actions = new ActionList();
		actions.add(action);
		return actions;
	}

	private String write(Object value, ActionList actions) throws Exception {
		StringWriter sw = new StringWriter();
		renderer.write(new PrintWriter(sw), view, value, null, actions);
		return sw.toString();
	}

	@Test
	public void writesLabelActionsAndPropertiesAndRestoresStyle() throws Exception {
		view.setGradientHeaderColors(false);
		StyleInfo style = new StyleInfo("head", "font-weight: bold");
		renderer.setStyleInfo(style);
		renderer.setExtraStyle("color: red");
		renderer.setCustomAttributes("colspan=\"2\"");
		MemoryMember member = member("R&D", TupleElementType.UNSPECIFIED, 1).putProperty("Size", "<10>");

		// The label, the action link and the member property are all escaped, and the cell style
		// and the extra style are joined in one style attribute.
		assertEquals(
			"<th class=\"head\" style=\"font-weight: bold; color: red\" colspan=\"2\">R&amp;D"
				+ "<a href=\"?d\">Drill</a><div class=\"olapMemberProperty\">Size: &lt;10&gt;</div></th>",
			write(member, drillAction()));
		// Writing must leave the renderer's style info as it was set, so the plain string that
		// follows gets the same class and style.
		assertSame(style, renderer.getStyleInfo());
		assertEquals("<th class=\"head\" style=\"font-weight: bold; color: red\" colspan=\"2\">1 &lt; 2</th>",
			write("1 < 2", null));
	}

	@Test
	public void shadesTupleElementsByDepthOnlyWhenUnspecified() throws Exception {
		// The expected shades match ColorUtil.applyGradient from F1EACB with depth minus one
		// steps: at depth 2, 0xF1 (241) times 0.85 is 204.85, which truncates to 204, 0xCC.
		assertEquals("<th style=\"background-color: #F1EACB\">A</th>",
			write(member("A", TupleElementType.UNSPECIFIED, 1), null));
		assertEquals("<th style=\"background-color: #CCC6AC\">B</th>",
			write(member("B", TupleElementType.UNSPECIFIED, 2), null));
		assertEquals("<th>C</th>", write(member("C", TupleElementType.UNSPECIFIED + 1, 2), null));
		// a plain value in a header area with no ragged element has no depth
		view.setCurrentArea(OLAPTableArea.ROW_HEADER);
		assertEquals("<th>D</th>", write("D", null));
		view.setGradientHeaderColors(false);
		assertEquals("<th>E</th>", write(member("E", TupleElementType.UNSPECIFIED, 2), null));
	}

	@Test
	public void titleAreasLookUpTheLevelOnceAndOtherAreasUseTheRaggedElement() throws Exception {
		view.setCurrentArea(OLAPTableArea.COLUMN_TITLE);
		view.setCurrentHeaderIndex(1);
		String month = write("Month", null);
		// Header index 1 on axis 0 names [Time].[Month] at depth 3, so two steps: 241 times 0.7225
		// truncates to 174, 0xAE.
		assertEquals("<th style=\"background-color: #AEA992\">Month</th>", month);
		cube.addLevel("[Time].[Month]", 1);
		// Changing the level's depth afterwards must not change the cell, because the first lookup
		// is kept on the renderer.
		assertEquals("cached on the renderer", month, write("Month", null));

		view.setCurrentArea(OLAPTableArea.ROW_TITLE);
		// The row title still resolves its own level, [Geo].[City] at depth 2.
		assertEquals("<th style=\"background-color: #CCC6AC\">City</th>", write("City", null));

		view.setRaggedTupleInterface(member("X", TupleElementType.UNSPECIFIED, 3));
		view.setCurrentArea(OLAPTableArea.MEASURE_TITLE);
		// Once a ragged element is set, measure titles and column headers take its depth, here 3.
		assertEquals("<th style=\"background-color: #AEA992\">Measures</th>", write("Measures", null));
		view.setCurrentArea(OLAPTableArea.COLUMN_HEADER);
		assertEquals("<th style=\"background-color: #AEA992\">Total</th>", write("Total", null));
	}

	@Test
	public void unknownLevelIsLoggedAndTheCellKeepsItsStyle() throws Exception {
		renderer.setStyleInfo(new StyleInfo(null, "font-weight: bold"));
		view.setCurrentArea(OLAPTableArea.COLUMN_TITLE);
		view.setCurrentHeaderIndex(0);
		// [Time].[Year] was never given a depth, so the level lookup throws; the cell is still
		// written with its own style and no shade.
		assertEquals("<th style=\"font-weight: bold\">Year</th>", write("Year", null));
	}

	@Test
	public void baseColourComesFromSetterThenExtraStyleThenCellStyle() throws Exception {
		MemoryMember top = member("T", TupleElementType.UNSPECIFIED, 1);
		renderer.setStyleInfo(new StyleInfo(null, "background-color: #112233"));
		// With no base colour set, the cell style's background is the base; at depth 1 it is used
		// as is, and 0x112233 has a brightness of about 31, below 128, so white text is added.
		assertEquals("<th style=\"background-color: #112233; background-color: #112233; color: white;\">T</th>",
			write(top, null));
		renderer.setExtraStyle("border: 0; background-color: #445566; color: black");
		assertEquals("<th style=\"background-color: #112233; background-color: #445566; color: white;\">T</th>",
			write(top, null));
		// The setter wins over both styles; white is not dark, so no color rule follows.
		renderer.setBaseGradientColor(new Color(0xFFFFFF));
		assertEquals("<th style=\"background-color: #112233; background-color: #FFFFFF\">T</th>",
			write(top, null));
	}

	@Test
	public void darkBackgroundTurnsCellAndActionTextWhite() throws Exception {
		renderer.setBaseGradientColor(new Color(0x8080FF));
		assertEquals("<th style=\"background-color: #8080FF\">A</th>",
			write(member("A", TupleElementType.UNSPECIFIED, 1), null));
		// Depth 3 shades 0x8080FF to 5C5CB8 (128 times 0.7225 is 92.48 and 255 gives 184.2), whose
		// brightness of about 102 turns the cell and the action link white, while depth 1 at about
		// 142 does not.
		assertEquals(
			"<th style=\"background-color: #5C5CB8; color: white;\">B"
				+ "<a href=\"?d\" style=\"color: white;\">Drill</a></th>",
			write(member("B", TupleElementType.UNSPECIFIED, 3), drillAction()));
	}
}
