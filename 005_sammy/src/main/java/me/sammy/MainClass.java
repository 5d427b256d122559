/*
 * Bukkit plugin entry point that, on enable, logs two startup messages and constructs
 * ListenerClass with this plugin.
 */
package me.sammy;

import org.bukkit.plugin.java.JavaPlugin;

public class MainClass extends JavaPlugin {
    @Override
    public void onEnable() {

        getLogger().info("AntiPvP has been enabled");

        getLogger().info("AntiPvP is working");

        new ListenerClass(this);
    }
}
