// Stand-in for Bukkit's FileConfiguration: a plug-in's settings, read from YAML with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/**
 * Paths are looked up as flat top-level keys, so a dotted path does not reach into a nested
 * section as it does in Bukkit; the defaults are read into the same map, so save writes them too.
 */
public class FileConfiguration {
	private final Map<String, Object> values = new LinkedHashMap<String, Object>();

	/** The defaults (may be null), then the file over them where it exists. */
	public FileConfiguration(URL defaults, File file) {
		try {
			if (defaults != null) {
				read(defaults.openStream());
			}
			if (file.exists()) {
				read(new FileInputStream(file));
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private void read(InputStream in) throws IOException {
		try (InputStream stream = in) {
			Map<String, Object> read = new Yaml().load(stream);
			if (read != null) {
				values.putAll(read);
			}
		}
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(values.get(path));
	}

	public String getString(String path) {
		Object value = values.get(path);
		return value == null ? null : value.toString();
	}

	public int getInt(String path) {
		Object value = values.get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public void save(File file) {
		file.getParentFile().mkdirs();
		try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			new Yaml().dump(values, out);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
