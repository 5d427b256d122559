// Stand-in for Bukkit's Scoreboard: the objectives registered on it.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers duplicate objective names, while Bukkit throws IllegalArgumentException.
 */
public class Scoreboard {
	private final List<Objective> objectives = new ArrayList<Objective>();

	public Objective registerNewObjective(String name, String criteria) {
		Objective objective = new Objective(name, criteria);
		objectives.add(objective);
		return objective;
	}

	@Override
	public String toString() {
		return objectives.toString();
	}
}
