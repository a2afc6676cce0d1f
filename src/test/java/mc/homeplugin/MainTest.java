/*
 * Runs the plugin end to end: each test feeds chat lines to Bukkit.main as standard input and
 * compares what the player is sent with the expected messages, which said wraps in the load and
 * shutdown lines. Both plugin files are deleted before each test, so a test starts with no saved
 * config or homes. Within one test, a later run sees the files that an earlier run wrote.
 */
package mc.homeplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.junit.Before;
import org.junit.Test;

public class MainTest {
	Path config = Path.of("plugins/HomePlugin/config.yml");
	Path homes = Path.of("plugins/HomePlugin/homes.yml");

	@Before
	public void clean() throws Exception {
		Files.deleteIfExists(config);
		Files.deleteIfExists(homes);
	}

	/**
	 * Returns everything written to System.out while the server runs for this player, with the
	 * original stream put back afterwards.
	 */
	String run(String player, String chat) throws Exception {
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(chat.getBytes()));
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Bukkit.main(new String[] { player });
		System.setOut(console);
		return out.toString("UTF-8");
	}

	String said(String messages) {
		return "[HomePlugin] erfolgreich geladen\n" + messages + "[HomePlugin] erfolgreich heruntergefahren\n";
	}

	@Test
	public void enable() throws Exception {
		run("Alex", "");
		// Sets HomeWelt to x, so sethome is refused in the start world and accepted after
		// teleporting to x.
		Files.writeString(config, Files.readString(config).replace("HomeWelt: world", "HomeWelt: x"));
		assertEquals(said("§cHier nicht.\n§aA gesetzt.\n"), run("Alex", "/sethome a\n/tp x 0 0 0\n/sethome a\n"));
	}

	@Test
	public void sethome() throws Exception {
		assertEquals(said("§c/sethome <Name>\n§aA gesetzt.\n§cA gibt es schon.\n§cHier nicht.\n"),
				run("Alex", "/sethome\n/sethome a\n/sethome A\n/tp world_nether 0 0 0\n/sethome b\n"));
		assertTrue(new Main().onCommand(System.out::println, null, "sethome", new String[0]));
	}

	@Test
	public void home() throws Exception {
		run("Alex", "/tp world 5 70 -3\n/sethome a\n");
		assertEquals(said("§aDu bist bei A.\n§aB gesetzt.\n§c/home <Name>\n§cX gibt es nicht.\n"),
				run("Alex", "/tp world_the_end 0 0 0\n/home a\n/sethome b\n/home\n/home x\n/tp farm 0 0 0\n/home a\n"));
		// B was set just after /home a moved the player to A, so B stores A's spot: world at 5,
		// 70, -3.
		assertTrue(Files.readString(homes).contains("B:\n    world: world\n    x: 5.0\n    y: 70.0\n    z: -3.0"));
	}

	@Test
	public void homelist() throws Exception {
		run("Alex", "/sethome a\n/sethome b\n");
		assertEquals(said("§6Deine Zuhause:\n§e A B\n"), run("Alex", "/homelist\n"));
		assertEquals(said("§6Deine Zuhause:\n§cKein Zuhause.\n"), run("Bob", "/homes\n"));
	}
}
