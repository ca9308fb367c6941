package com.ralnoro.util;

import java.awt.Color;

/**
 * Color helpers for shading and contrast.
 */
public class ColorUtil {

	/**
	 * The fraction of each channel taken away per gradient step.
	 */
	private static final double STEP_FRACTION = 0.15;

	/**
	 * Darkens the base color by a fixed fraction per step. Step 0 is the base itself.
	 * @param base the color to start from
	 * @param steps the number of steps
	 * @return the shaded color
	 */
	public static Color applyGradient(Color base, int steps) {
		double factor = Math.pow(1 - STEP_FRACTION, steps);
		return new Color(
			(int) (base.getRed() * factor),
			(int) (base.getGreen() * factor),
			(int) (base.getBlue() * factor));
	}

	/**
	 * A color is dark when its perceived brightness is below 128.
	 * @param c the color to check
	 * @return true if white text reads better on it
	 */
	public static boolean isDark(Color c) {
		return 0.299 * c.getRed() + 0.587 * c.getGreen() + 0.114 * c.getBlue() < 128;
	}
}
