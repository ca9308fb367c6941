/*
 * Builds an in-memory cube with time and geography levels, then calls the cell renderers by hand
 * to print HTML for one column title, three row headers and two data cells, and finally writes the
 * drill state. Each renderer call reads state from the shared view: its current area, header
 * index, locale and export flag. That state is therefore set on the view before the cells that
 * depend on it, and the export flag is switched back off afterwards. The same cube is the model of
 * both the view and the drill-state component.
 */
package com.ralnoro.example;

import com.ralnoro.servlet.tbeans.olaptableview.OLAPTableArea;
import com.ralnoro.servlet.tbeans.olaptableview.html.DefaultOLAPTableDataCellRenderer;
import com.ralnoro.servlet.tbeans.olaptableview.html.DefaultOLAPTableLabelCellRenderer;
import com.ralnoro.servlet.tbeans.olaptableview.html.OLAPDrillState;
import com.ralnoro.servlet.tbeans.olaptableview.html.OLAPTableView;
import com.ralnoro.storage.olap.TupleElementType;
import com.ralnoro.storage.olap.memory.MemoryDataSet;
import com.ralnoro.storage.olap.memory.MemoryMember;

import java.io.PrintWriter;
import java.util.Locale;

/**
 * Builds a small cube in the OLAP server's stand-in and prints the HTML of a column title,
 * header cells at depths 1 to 3, data cells and the drill state.
 */
public class OLAPTableViewExample {

	public static void main(String[] args) throws Exception {
		// This one type value is passed to every member built below.
		int member = TupleElementType.UNSPECIFIED;
		MemoryDataSet cube = new MemoryDataSet("Sales");
		// Time's three level names go under index 0 and Geo's under index 1, ordered from the top
		// level down.
		cube.setUniqueLevelNames(0, new String[] {"[Time].[Year]", "[Time].[Quarter]", "[Time].[Month]"});
		cube.setUniqueLevelNames(1, new String[] {"[Geo].[Region]", "[Geo].[Country]", "[Geo].[City]"});
		// Each level name is paired with a depth, from 1 at the top to 3 at the bottom, the same
		// depths given to the members below.
		cube.addLevel("[Time].[Year]", 1);
		cube.addLevel("[Time].[Quarter]", 2);
		cube.addLevel("[Time].[Month]", 3);
		cube.addLevel("[Geo].[Region]", 1);
		cube.addLevel("[Geo].[Country]", 2);
		cube.addLevel("[Geo].[City]", 3);

		// The arguments are label, unique name, hierarchy, type, depth and parent. The chain All
		// (0), Europe (1), Germany (2), Berlin (3) matches the Geo depths above; the All member
		// alone has depth 0 and no parent.
		MemoryMember allGeo = new MemoryMember("All Geography", "[Geo].[All]", "[Geo]", member, 0, null);
		MemoryMember europe = new MemoryMember("Europe", "[Geo].[Europe]", "[Geo]", member, 1, allGeo)
			.putProperty("Currency", "EUR");
		MemoryMember germany = new MemoryMember("Germany", "[Geo].[Germany]", "[Geo]", member, 2, europe)
			.putProperty("Capital", "Berlin");
		MemoryMember berlin = new MemoryMember("Berlin", "[Geo].[Berlin]", "[Geo]", member, 3, germany)
			.putProperty("Population", "3.7 million");
		// The year has depth 1 and no parent, so the Time chain has only two members.
		MemoryMember year = new MemoryMember("2026", "[Time].[2026]", "[Time]", member, 1, null);
		MemoryMember quarter = new MemoryMember("Q1 2026", "[Time].[2026].[Q1]", "[Time]", member, 2, year);
		// Germany and Q1 2026 are the drilled members; the drill-state component reads this state
		// back through the model at the end.
		cube.drillInto("Geography", "Geo", germany, false);
		cube.drillInto("Time", "Tm", quarter, false);

		// Passing true makes println flush, but print does not, hence the explicit flush at the
		// end.
		PrintWriter out = new PrintWriter(System.out, true);
		OLAPTableView view = new OLAPTableView();
		view.setModel(cube);
		// With this on, the three row headers at depths 1 to 3 below should each get a different
		// shade.
		view.setGradientHeaderColors(true);
		// DefaultOLAPTableDataCellContentsRenderer formats a Number with NumberFormat for the
		// given locale; for Germany, 1234.5 becomes "1.234,5".
		view.setLocale(Locale.GERMANY);

		DefaultOLAPTableLabelCellRenderer labelRenderer = new DefaultOLAPTableLabelCellRenderer();
		view.setCurrentArea(OLAPTableArea.COLUMN_TITLE);
		// The last two arguments of each write are the action tag and the actions; here both are
		// null, so no links are written.
		view.setCurrentHeaderIndex(1);
		// "Quarter" is a plain string, so the label contents renderer falls back to toString
		// instead of a tuple element's label.
		labelRenderer.write(out, view, "Quarter", null, null);
		out.println();
		// The area stays ROW_HEADER for all three member cells that follow.
		view.setCurrentArea(OLAPTableArea.ROW_HEADER);
		labelRenderer.write(out, view, europe, null, null);
		labelRenderer.write(out, view, germany, null, null);
		labelRenderer.write(out, view, berlin, null, null);
		out.println();

		DefaultOLAPTableDataCellRenderer dataRenderer = new DefaultOLAPTableDataCellRenderer();
		dataRenderer.write(out, view, new Double(1234.5), null, null);
		// The flag is on only for the Integer cell and is cleared straight after, so the view does
		// not stay in export mode.
		view.setExportToExcel(true);
		dataRenderer.write(out, view, new Integer(98765), null, null);
		view.setExportToExcel(false);
		out.println();

		OLAPDrillState drillState = new OLAPDrillState();
		drillState.setModel(cube);
		drillState.setId("ds1");
		drillState.setTitle("Drill state");
		// The model must be set before write, because write asks the model for its drill state.
		drillState.write(out);
		out.flush();
	}
}
