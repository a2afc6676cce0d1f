/*
 * Runs a Bukkit plugin that saves named teleport points for each player in a YAML file and
 * teleports players back to them. Homes are keyed by the player's UUID and then the upper-cased
 * home name, and each one stores world, x, y, z, yaw and pitch. onCommand picks a branch by label:
 * sethome writes into cfg and saves it, home reads from it and teleports, and homelist lists the
 * names. Every player-facing text comes from the plugin config under "Konfiguration", with [Home]
 * or [Homes] filled in and & turned into §.
 */
package mc.homeplugin;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	/**
	 * The path is relative to the server's working directory, so the file resolves to
	 * plugins/HomePlugin/homes.yml there.
	 */
	File file = new File("plugins/HomePlugin", "homes.yml");
	/**
	 * Loaded once when the plugin object is built; all three commands share this in-memory copy,
	 * and only sethome writes it back to file.
	 */
	FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);

	public void onEnable() {
		// Runs before any command, so the Konfiguration keys read in onCommand are filled from the
		// defaults.
		loadConfig();
		System.out.println("[HomePlugin] erfolgreich geladen");

	}

	public void onDisable() {
		System.out.println("[HomePlugin] erfolgreich heruntergefahren");
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage("Nur für Spieler.");
			return true;
		}
		Player p = (Player) sender;
		// The typed label is compared case-insensitively, so /SetHome reaches the same branch as
		// /sethome.
		if (label.equalsIgnoreCase("sethome")) {
			String homeworld = getConfig().getString("Konfiguration.HomeWelt");
		    // A home can only be set while standing in the world named by Konfiguration.HomeWelt,
		    // compared without case.
		    if(p.getWorld().getName().equalsIgnoreCase(homeworld)){
		    if (args.length == 1) {

					// Names are upper-cased, so "/sethome base" stores under "<uuid>.BASE" and a
					// later "/sethome Base" hits the existing entry and is refused rather than
					// overwritten.
					if (!cfg.contains(p.getUniqueId() + "." + args[0].toUpperCase())) {
						String world = p.getWorld().getName();
						double x = p.getLocation().getX();
						double y = p.getLocation().getY();
						double z = p.getLocation().getZ();
						double yaw = p.getLocation().getYaw();
						double pitch = p.getLocation().getPitch();

						cfg.set(p.getUniqueId() + "." + args[0].toUpperCase() + ".world", world);
						cfg.set(p.getUniqueId() + "." + args[0].toUpperCase() + ".x", x);
						cfg.set(p.getUniqueId() + "." + args[0].toUpperCase() + ".y", y);
						cfg.set(p.getUniqueId() + "." + args[0].toUpperCase() + ".z", z);
						cfg.set(p.getUniqueId() + "." + args[0].toUpperCase() + ".yaw", yaw);
						cfg.set(p.getUniqueId() + "." + args[0].toUpperCase() + ".pitch", pitch);
						// Saved after every new home so homes.yml matches the in-memory cfg.
						try {
							cfg.save(file);
						} catch (IOException e) {
							e.printStackTrace();
						}

						String SetHomeMSG = getConfig().getString("Konfiguration.SetNachricht");
						SetHomeMSG = SetHomeMSG.replace("[Home]", args[0].toUpperCase());
						// § is the Minecraft colour-code character, so "&aDone" is shown as green
						// "Done".
						SetHomeMSG = SetHomeMSG.replace("&", "§");
						p.sendMessage(SetHomeMSG);
					} else {
						String SetGibtEsSchon = getConfig().getString("Konfiguration.SetGibtEsSchon");
						SetGibtEsSchon = SetGibtEsSchon.replace("[Home]", args[0].toUpperCase());
						SetGibtEsSchon = SetGibtEsSchon.replace("&", "§");
						p.sendMessage(SetGibtEsSchon);
					}
				} else {
					String SetBitteBenennen = getConfig().getString("Konfiguration.SetBitteBenennen");
					SetBitteBenennen = SetBitteBenennen.replace("&", "§");
					p.sendMessage(SetBitteBenennen);
				}
			} else {
				String SetFalscherOrt = getConfig().getString("Konfiguration.SetFalscherOrt");
				SetFalscherOrt = SetFalscherOrt.replace("&", "§");
				p.sendMessage(SetFalscherOrt);				
			}
		} else if (label.equalsIgnoreCase("home")) {
			String SendHomeWelt1 = getConfig().getString("Konfiguration.SendHomeWelt1");
			String SendHomeWelt2 = getConfig().getString("Konfiguration.SendHomeWelt2");
			String SendHomeWelt3 = getConfig().getString("Konfiguration.SendHomeWelt3");
			String SendHomeWelt4 = getConfig().getString("Konfiguration.SendHomeWelt4");
			// /home only works in up to four configured worlds; in any other world nothing is sent
			// back.
			if(p.getWorld().getName().equalsIgnoreCase(SendHomeWelt1) 
					|| p.getWorld().getName().equalsIgnoreCase(SendHomeWelt2)
					|| p.getWorld().getName().equalsIgnoreCase(SendHomeWelt3)
					|| p.getWorld().getName().equalsIgnoreCase(SendHomeWelt4)){
				if (args.length == 1) {
					// Any exception thrown while reading the entry or teleporting is answered with
					// the NichtGefunden message.
					try {

						String world = cfg.getString(p.getUniqueId() + "." + args[0].toUpperCase() + ".world");
						double x = cfg.getDouble(p.getUniqueId() + "." + args[0].toUpperCase() + ".x");
						double y = cfg.getDouble(p.getUniqueId() + "." + args[0].toUpperCase() + ".y");
						double z = cfg.getDouble(p.getUniqueId() + "." + args[0].toUpperCase() + ".z");
						double yaw = cfg.getDouble(p.getUniqueId() + "." + args[0].toUpperCase() + ".yaw");
						double pitch = cfg.getDouble(p.getUniqueId() + "." + args[0].toUpperCase() + ".pitch");

						Location loc = new Location(Bukkit.getWorld(world), x, y, z);
						// Yaw and pitch were stored as doubles and are cast back to the float
						// fields that Location uses.
						loc.setPitch((float) pitch);
						loc.setYaw((float) yaw);

						p.teleport(loc);

						String Teleportiert = getConfig().getString("Konfiguration.Teleportiert");
						Teleportiert = Teleportiert.replace("&", "§");
						Teleportiert = Teleportiert.replace("[Home]", args[0].toUpperCase());
						p.sendMessage(Teleportiert);
					} catch (Exception ex) {

						String NichtGefunden = getConfig().getString("Konfiguration.NichtGefunden");
						NichtGefunden = NichtGefunden.replace("&", "§");
						NichtGefunden = NichtGefunden.replace("[Home]", args[0].toUpperCase());
						p.sendMessage(NichtGefunden);
					}
				} else {
					String keinArgument = getConfig().getString("Konfiguration.keinArgument");
					keinArgument = keinArgument.replace("&", "§");
					p.sendMessage(keinArgument);
				}
			}
		} else if (label.equalsIgnoreCase("homelist") || label.equalsIgnoreCase("homes")) {
			try {
				String folgendeZuhause = getConfig().getString("Konfiguration.folgendeZuhause");
				folgendeZuhause = folgendeZuhause.replace("&", "§");
				p.sendMessage(folgendeZuhause);
				String homes = "";
				// The keys directly under the UUID section are the home names; for homes BASE and
				// MINE this builds " BASE MINE", with a leading space. If the player has no
				// section, the call chain throws and the catch sends keinZuhause.
				for (String home : cfg.getConfigurationSection(p.getUniqueId().toString()).getKeys(false)) {

					homes = homes + " " + home;

				}
				String HomeListMSG = getConfig().getString("Konfiguration.HomeListMSG");
				HomeListMSG = HomeListMSG.replace("&", "§");
				HomeListMSG = HomeListMSG.replace("[Homes]", homes);
				p.sendMessage(HomeListMSG);
				return true;

			} catch (Exception ex) {
				String keinZuhause = getConfig().getString("Konfiguration.keinZuhause");
				keinZuhause = keinZuhause.replace("&", "§");
				p.sendMessage(keinZuhause);
			}

		}
		// Always returns true, so Bukkit never prints the command's usage text.
		return true;

	}

	public void loadConfig() {
		// Together with saveConfig this writes config.yml with any missing default keys filled in.
		getConfig().options().copyDefaults(true);
		saveConfig();
	}

}
