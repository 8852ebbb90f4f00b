// Stand-in for Bukkit's FileConfiguration: YAML read and written with snakeyaml, values reached by
// dotted paths. A section is a FileConfiguration over the map that the path holds.
package org.bukkit.configuration.file;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

@SuppressWarnings("unchecked")
public class FileConfiguration {

	private final Map<Object, Object> root;
	private FileConfiguration defaults;

	private FileConfiguration(Map<Object, Object> root) {
		this.root = root;
	}

	public static FileConfiguration load(InputStream in) {
		Map<Object, Object> root = new Yaml().load(in);
		return new FileConfiguration(root == null ? new LinkedHashMap<>() : root);
	}

	// A missing file reads as an empty configuration.
	public static FileConfiguration load(File file) {
		try (InputStream in = file.exists() ? new FileInputStream(file) : new ByteArrayInputStream(new byte[0])) {
			return load(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void save(File file) {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			new Yaml(options).dump(root, out);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void setDefaults(FileConfiguration defaults) {
		this.defaults = defaults;
	}

	public FileConfiguration options() {
		return this;
	}

	// With true, every path that the defaults hold and this configuration lacks is copied in.
	public FileConfiguration copyDefaults(boolean copy) {
		if (copy) {
			merge(defaults.root, root);
		}
		return this;
	}

	private static void merge(Map<Object, Object> from, Map<Object, Object> into) {
		for (Map.Entry<Object, Object> entry : from.entrySet()) {
			Object value = into.get(entry.getKey());
			if (value == null) {
				into.put(entry.getKey(), entry.getValue());
			} else if (value instanceof Map && entry.getValue() instanceof Map) {
				merge((Map<Object, Object>) entry.getValue(), (Map<Object, Object>) value);
			}
		}
	}

	/**
	 * Reads this map only: the defaults set by setDefaults are never consulted, so a missing path
	 * gives null or 0, unlike Bukkit, whose getters fall back to the defaults.
	 */
	private Object get(String path) {
		Object value = root;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<Object, Object>) value).get(key) : null;
		}
		return value;
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public long getLong(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).longValue() : 0;
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		Object value = get(path);
		if (value instanceof List) {
			for (Object item : (List<Object>) value) {
				list.add(String.valueOf(item));
			}
		}
		return list;
	}

	// Null when the path holds no section.
	public FileConfiguration getConfigurationSection(String path) {
		Object value = get(path);
		return value instanceof Map ? new FileConfiguration((Map<Object, Object>) value) : null;
	}

	/**
	 * The deep argument is ignored and only top-level keys come back; Bukkit with true also lists
	 * every nested path.
	 */
	public Set<String> getKeys(boolean deep) {
		Set<String> keys = new LinkedHashSet<>();
		for (Object key : root.keySet()) {
			keys.add(key.toString());
		}
		return keys;
	}

	// A null value removes the path; a missing section on the way is created.
	public void set(String path, Object value) {
		Map<Object, Object> section = root;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++) {
			if (!(section.get(keys[i]) instanceof Map)) {
				section.put(keys[i], new LinkedHashMap<>());
			}
			section = (Map<Object, Object>) section.get(keys[i]);
		}
		if (value == null) {
			section.remove(keys[keys.length - 1]);
		} else {
			section.put(keys[keys.length - 1], value);
		}
	}
}
