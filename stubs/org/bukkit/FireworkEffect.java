/* Stand-in for Bukkit's FireworkEffect: the colours of one effect. */
package org.bukkit;

import java.util.*;

public class FireworkEffect {

	final List<Color> colors = new ArrayList<>();

	public static Builder builder() { return new Builder(); }
	public String toString() { return colors.toString(); }

	public static class Builder extends FireworkEffect {
		public Builder withColor(Color color) { colors.add(color); return this; }
		public FireworkEffect build() { return this; }
	}
}
