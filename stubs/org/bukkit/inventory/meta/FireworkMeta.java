/* Stand-in for Bukkit's FireworkMeta. */
package org.bukkit.inventory.meta;

import java.util.*;
import org.bukkit.FireworkEffect;

public class FireworkMeta {

	private final List<FireworkEffect> effects = new ArrayList<>();

	public void addEffect(FireworkEffect effect) { effects.add(effect); }
	/**
	 * Returns the live list; Bukkit returns an unmodifiable copy.
	 */
	public List<FireworkEffect> getEffects() { return effects; }
}
