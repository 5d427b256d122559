// Stand-in for Bukkit's JavaPlugin: the base of a plug-in's main class, given its name, data folder
// plugins/<name>/ and class loader by the stand-in Server that loads it.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.file.Files;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

/**
 * The jar's default config values are merged into the loaded values rather than kept apart, as
 * Bukkit keeps its defaults.
 */
public abstract class JavaPlugin {
	private Server server;
	private String name;
	private ClassLoader loader;
	private File configFile;
	private Logger logger;
	private FileConfiguration config;

	public final void init(final Server server, final String name, ClassLoader loader, File dataFolder) {
		this.server = server;
		this.name = name;
		this.loader = loader;
		configFile = new File(dataFolder, "config.yml");
		logger = Logger.getAnonymousLogger();
		logger.setUseParentHandlers(false);
		logger.addHandler(new Handler() {
			@Override
			public void publish(LogRecord record) {
				// Prints the raw message only and drops the level, any thrown exception and {0}
				// parameters, unlike Bukkit's plug-in logger.
				server.print("[" + name + "] " + record.getMessage());
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		});
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public Server getServer() {
		return server;
	}

	public String getName() {
		return name;
	}

	public Logger getLogger() {
		return logger;
	}

	/** The jar's config.yml with plugins/<name>/config.yml read over it. */
	public FileConfiguration getConfig() {
		if (config == null) {
			config = new FileConfiguration(loader.getResource("config.yml"), configFile);
		}
		return config;
	}

	/** Copies the jar's config.yml to plugins/<name>/config.yml unless that file exists. */
	public void saveDefaultConfig() {
		URL resource = loader.getResource("config.yml");
		if (resource == null) {
			throw new IllegalArgumentException("The embedded resource 'config.yml' cannot be found");
		}
		if (!configFile.exists()) {
			configFile.getParentFile().mkdirs();
			try (InputStream in = resource.openStream()) {
				Files.copy(in, configFile.toPath());
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	/**
	 * Write failures here and in saveDefaultConfig throw UncheckedIOException, while Bukkit logs
	 * them.
	 */
	public void saveConfig() {
		getConfig().save(configFile);
	}
}
