// Stand-in for Bukkit's YamlConfiguration
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {
	public static FileConfiguration loadConfiguration(Reader reader) {
		return new FileConfiguration(new Yaml().load(reader));
	}

	public static FileConfiguration loadConfiguration(File file) {
		try (Reader reader = new FileReader(file)) {
			return loadConfiguration(reader);
		} catch (IOException e) {
			return new FileConfiguration(null);
		}
	}
}
