// Stand-in for Bukkit's Objective: a scoreboard's named score, kept and printed.
package org.bukkit.scoreboard;

/**
 * Keeps no scores and offers no getters, unlike Bukkit's Objective.
 */
public class Objective {
	private final String name;
	private final String criteria;
	private DisplaySlot slot;
	private String displayName;

	public Objective(String name, String criteria) {
		this.name = name;
		this.criteria = criteria;
	}

	public void setDisplaySlot(DisplaySlot slot) {
		this.slot = slot;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	@Override
	public String toString() {
		return name + " (" + criteria + ") " + slot + " \"" + displayName + "\"";
	}
}
