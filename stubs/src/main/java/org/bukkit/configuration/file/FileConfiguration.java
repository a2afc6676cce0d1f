// Stand-in for Bukkit's FileConfiguration: maps by dotted paths, saved as YAML
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	Map<String, Object> map;

	FileConfiguration(Map<String, Object> map) {
		this.map = map == null ? new LinkedHashMap<>() : map;
	}

	Object get(String path) {
		Object value = map;
		for (String key : path.split("\\.")) {
			value = value instanceof Map section ? section.get(key) : null;
		}
		return value;
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	public void set(String path, Object value) {
		Map<String, Object> section = map;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++) {
			section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
		}
		section.put(keys[keys.length - 1], value);
	}

	public String getString(String path) {
		return (String) get(path);
	}

	public double getDouble(String path) {
		return get(path) instanceof Number number ? number.doubleValue() : 0;
	}

	public FileConfiguration getConfigurationSection(String path) {
		return get(path) instanceof Map section ? new FileConfiguration(section) : null;
	}

	/**
	 * deep is ignored here; in Bukkit, true also lists nested paths.
	 */
	public Set<String> getKeys(boolean deep) {
		return map.keySet();
	}

	public FileConfiguration options() {
		return this;
	}

	/**
	 * Copies no defaults, unlike Bukkit.
	 */
	public FileConfiguration copyDefaults(boolean value) {
		return this;
	}

	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		Files.writeString(file.toPath(), new Yaml().dumpAsMap(map));
	}
}
