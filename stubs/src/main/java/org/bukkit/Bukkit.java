// Stand-in for Bukkit and the Minecraft server: a player chats on standard input
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.Map;
import java.util.Objects;
import java.util.Scanner;
import java.util.UUID;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
	/**
	 * Any name gives a world, even one never created, unlike Bukkit, which returns null for a
	 * world that is not loaded.
	 */
	public static World getWorld(String name) {
		Objects.requireNonNull(name);
		return () -> name;
	}

	public static void main(String[] args) throws Exception {
		Map<String, Object> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.dataFolder = new File("plugins", (String) description.get("name"));
		plugin.onEnable();
		Player player = new Player(UUID.nameUUIDFromBytes(args[0].getBytes()), new Location(getWorld("world"), 0, 64, 0));
		Scanner chat = new Scanner(System.in);
		while (chat.hasNextLine()) {
			String line = chat.nextLine();
			if (!line.startsWith("/")) {
				continue;
			}
			String[] words = line.substring(1).split(" +");
			String[] rest = Arrays.copyOfRange(words, 1, words.length);
			if (((Map<?, ?>) description.get("commands")).containsKey(words[0].toLowerCase())) {
				plugin.onCommand(player, new Command(), words[0], rest);
			} else if (words[0].equalsIgnoreCase("tp") && rest.length == 4) {
				player.teleport(new Location(getWorld(rest[0]), Double.parseDouble(rest[1]), Double.parseDouble(rest[2]), Double.parseDouble(rest[3])));
			} else {
				player.sendMessage("Unknown command.");
			}
		}
		plugin.onDisable();
	}
}
