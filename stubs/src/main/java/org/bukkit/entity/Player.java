// Stand-in for Bukkit's Player: prints what it is sent
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	UUID id;
	Location location;

	public Player(UUID id, Location location) {
		this.id = id;
		this.location = location;
	}

	public UUID getUniqueId() {
		return id;
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	/**
	 * Returns no boolean, unlike Bukkit's teleport, and always moves the player.
	 */
	public void teleport(Location location) {
		this.location = location;
	}

	public void sendMessage(String message) {
		System.out.println(message);
	}
}
