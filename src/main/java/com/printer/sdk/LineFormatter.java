/*
 * Lays out rows of separated text as fixed-width columns for plain-text output. Lines come from
 * the constructor header and addLine. format then splits each line on the separator, which
 * String.split treats as a regular expression, and pads every column. Text that runs past a column
 * width or a newline is parked in the shared overflow map. formatColumns reformats the truncated
 * row and then calls formatOverflow, which prints the parked text on extra lines.
 */
package com.printer.sdk;

import android.annotation.SuppressLint;

import app.log.BitmapUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("UseSparseArrays")
public class LineFormatter {

	public boolean rightAlign;

	public String separator;
	public int[] columnWidths;

	/**
	 * Maps a column index to the text carried to the next output line; it is filled while a row is
	 * formatted and cleared by formatOverflow.
	 */
	public HashMap<Integer, String> overflow = new HashMap<Integer, String>();
	public List<String> lines = new ArrayList<String>();

	public void addLine(String line) {
		if (lines != null) {
			lines.add(line);
		}
	}

	public String format() {
		StringBuffer str = new StringBuffer();

		for (int i = 0; i < lines.size(); i++) {
			String line = lines.get(i);
			String[] columns = line.split(separator);
			String fline = formatColumns(columns);

			str.append(fline).append("\n");
		}

		return str.toString();
	}

	public final String formatOverflow(String[] columns) {
		if (!overflow.isEmpty()) {
			StringBuffer str = new StringBuffer();

			String[] list = new String[columns.length];

			for (Map.Entry<Integer, String> entry : overflow.entrySet()) {
				Integer i = entry.getKey();
				String value = entry.getValue();

				if (i < columns.length) {
					list[i] = value;
				}
			}
			// Clearing the map before formatting the overflow row lets that row spill again into a
			// further line.
			overflow.clear();
			for (int j = 0; j < list.length; j++) {
				String s = list[j];
				if (s == null || s == "") {
					list[j] = " ";
				}
			}
			str.append(formatColumns(list));

			return "\n" + str.toString();
		}

		return "";
	}

	/**
	 * Pads each column to its width; text past a line break or the width goes to the next line.
	 */
	public final String formatColumns(String[] columns) {
		StringBuffer str = new StringBuffer();
		for (int i = 0; i < columns.length; i++) {
			// Columns past the end of columnWidths fall back to width 8, and widths are measured
			// with BitmapUtils.getByteLength, not by character count.
			int w = 8;
			columns[i] = columns[i].trim();

			int br = columns[i].indexOf("\n");

			if (br != -1) {
				overflow.put(i, columns[i].substring(br + 1));
				columns[i] = columns[i].substring(0, br);

				// Reformatting the whole row first lets later columns add their own overflow
				// before formatOverflow prints it, so one extra line holds the spill from every
				// column.
				return new StringBuffer().append(formatColumns(columns))
						.append(formatOverflow(columns)).toString();
			}

			int length = BitmapUtils.getByteLength(columns[i]);

			if (i < columnWidths.length) {
				w = columnWidths[i];
			}

			// The last column is never split and, when left-aligned, gets no trailing padding.
			if (length <= w || i == columns.length - 1) {
				if (rightAlign) {
					for (int j = 0; j < w - length; j++) {
						str.append(" ");
					}

					str.append(columns[i]);
				} else {
					str.append(columns[i]);

					for (int j = 0; j < w - length; j++) {
						if (i == columns.length - 1) {
						} else {
							str.append(" ");
						}
					}
				}
			} else {
				int idx = BitmapUtils.findLineBreak(columns[i], w);
				overflow.put(i, columns[i].substring(idx, columns[i].length()));
				columns[i] = columns[i].substring(0, idx);

				return new StringBuffer().append(formatColumns(columns))
						.append(formatOverflow(columns)).toString();
			}
		}
		return str.toString();
	}

	public void setRightAlign(boolean rightAlign) {
		this.rightAlign = rightAlign;
	}

	public LineFormatter(String tableHeader, String separator, int[] columnWidths) {
		if (tableHeader != null && !"".equals(tableHeader) && !" ".equals(tableHeader)) {
			lines.add(tableHeader);
		}

		this.separator = separator;

		if (columnWidths == null) {
			// Without widths, one width of 8 is made per header column; a null header gives none,
			// so every column uses the default.
			this.columnWidths = new int[tableHeader == null ? 0 : tableHeader.split(separator).length];
			for (int i = 0; i < this.columnWidths.length; i++) {
				this.columnWidths[i] = 8;
			}
		} else {
			this.columnWidths = columnWidths;
		}

	}
}
