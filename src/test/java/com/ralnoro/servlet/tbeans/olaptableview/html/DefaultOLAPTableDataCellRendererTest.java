/*
 * Runs DefaultOLAPTableDataCellRenderer against one OLAPTableView and compares the exact HTML cell
 * it writes for numbers, strings, null, action links and Excel export.
 */
package com.ralnoro.servlet.tbeans.olaptableview.html;

import static org.junit.Assert.assertEquals;

import com.ralnoro.actionprovider.ActionList;
import com.ralnoro.swing.util.Action;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Locale;

import org.junit.Test;

public class DefaultOLAPTableDataCellRendererTest {

	private final OLAPTableView view = new OLAPTableView();
	private final DefaultOLAPTableDataCellRenderer renderer = new DefaultOLAPTableDataCellRenderer();

	private String write(Object value, ActionList actions) throws Exception {
		StringWriter sw = new StringWriter();
		renderer.write(new PrintWriter(sw), view, value, null, actions);
		return sw.toString();
	}

	@Test
	public void writesValueForTheLocaleAndActions() throws Exception {
		view.setLocale(Locale.GERMANY);
		Action action = new Action();
		action.putValue("NAME", "Details");
		action.putValue("URL", "?v=1");
		ActionList actions = new ActionList();
		actions.add(action);
		// Under the German locale 1234.5 is expected as 1.234,5, and each action becomes a link
		// after the value.
		assertEquals("<td>1.234,5<a href=\"?v=1\">Details</a></td>", write(new Double(1234.5), actions));
		assertEquals("<td>a &lt; b</td>", write("a < b", null));
		assertEquals("<td></td>", write(null, null));
	}

	@Test
	public void excelExportMarksThatCellAlone() throws Exception {
		view.setExportToExcel(true);
		renderer.setCustomAttributes("align=\"right\"");
		// Only this exported cell gets the x:num and text number-format marks, with the quote
		// escaped as &quot;; the custom attributes stay unchanged, and a blank value gets no
		// marks.
		assertEquals("<td align=\"right\" x:num=\"1&quot;5\" style='mso-number-format:\"\\@\"'>1&quot;5</td>",
			write("1\"5", null));
		assertEquals("align=\"right\"", renderer.getCustomAttributes());
		assertEquals("<td align=\"right\">  </td>", write("  ", null));
		view.setExportToExcel(false);
		assertEquals("<td align=\"right\">7</td>", write(new Integer(7), null));
	}
}
