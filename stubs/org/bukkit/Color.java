/* Stand-in for Bukkit's Color. */
package org.bukkit;

public class Color {

	private final int rgb;

	private Color(int rgb) { this.rgb = rgb; }

	/**
	 * No range check, unlike Bukkit, which rejects values above 0xFFFFFF.
	 */
	public static Color fromRGB(int rgb) { return new Color(rgb); }
	public String toString() { return String.format("#%06X", rgb); }
}
