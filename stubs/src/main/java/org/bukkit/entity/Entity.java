// Stand-in for Bukkit's Entity: what can be damaged or deal damage; here only players.
package org.bukkit.entity;

public interface Entity {
}
