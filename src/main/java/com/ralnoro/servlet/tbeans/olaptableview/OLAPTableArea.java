package com.ralnoro.servlet.tbeans.olaptableview;

/**
 * The areas of an OLAP table view. Compared by identity.
 */
public final class OLAPTableArea {

	/** Level titles of the column axis. */
	public static final OLAPTableArea COLUMN_TITLE = new OLAPTableArea(true, false);
	/** Level titles of the row axis. */
	public static final OLAPTableArea ROW_TITLE = new OLAPTableArea(true, false);
	/** The measure title. */
	public static final OLAPTableArea MEASURE_TITLE = new OLAPTableArea(true, true);
	/** Member labels of the column axis. */
	public static final OLAPTableArea COLUMN_HEADER = new OLAPTableArea(false, false);
	/** Member labels of the row axis. */
	public static final OLAPTableArea ROW_HEADER = new OLAPTableArea(false, false);

	private final boolean title;
	private final boolean measure;

	private OLAPTableArea(boolean title, boolean measure) {
		this.title = title;
		this.measure = measure;
	}

	public boolean isTitle() {
		return title;
	}

	public boolean isMeasure() {
		return measure;
	}
}
