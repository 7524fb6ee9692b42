/*
 * Drives the plugin end to end on the stub server. The plugin is enabled once into a fresh folder.
 * Each test then types player and console lines and ticks, and checks config files, data files,
 * world entities or the console's last reply. Server time and spawned fireworks carry over between
 * tests, so each test uses its own show name and x position.
 */
package app;

import static org.junit.jupiter.api.Assertions.*;

import app.config.Config;
import app.tasks.TaskManager;
import java.io.File;
import java.util.List;
import java.util.stream.Stream;
import org.bukkit.Bukkit;
import org.bukkit.configuration.file.*;
import org.junit.jupiter.api.*;

class FireworkPluginTest {

	static File folder;
	static FileConfiguration defaults;

	@BeforeAll
	static void enable() throws Exception {
		// The nanoTime suffix gives each run an empty folder, so config.yml is written from the
		// defaults.
		folder = Bukkit.enable(new File("target/plugins-" + System.nanoTime())).getDataFolder();
		defaults = file("config.yml");
	}

	static FileConfiguration file(String path) { return YamlConfiguration.loadConfiguration(new File(folder, path)); }
	static void type(String... lines) { for (String line : lines) Bukkit.type(line); }
	static boolean running(String name) { return TaskManager.getInstance().isRunning(name); }
	/**
	 * Only the console's last message is checked, so it must come right after the line that should
	 * answer.
	 */
	static void told(String text) { assertTrue(Bukkit.getConsoleSender().getLastMessage().contains(text)); }

	static long fireworksAt(int x) {
		return Bukkit.getWorld("world").getEntities().stream().filter(f -> f.getLocation().getBlockX() == x).count();
	}

	static void show(String name, int x) {
		type("tp world " + x + " 70 0", "/easyfirework create " + name, "/easyfirework add " + name);
	}

	static void setConfig(Object... pathsAndValues) throws Exception {
		FileConfiguration config = file("config.yml");
		// Arguments come as path, value pairs; the reload is typed as console, without a slash.
		for (int i = 0; i < pathsAndValues.length; i += 2) config.set((String) pathsAndValues[i], pathsAndValues[i + 1]);
		config.save(new File(folder, "config.yml"));
		type("easyfirework reload");
	}

	@Test
	void enableWritesDefaultConfig() {
		assertEquals("[1s, 5s, 5m, 13000, [Here list all, fireworks you, want to auto start]]", Stream.of("firework.delay",
				"firework.interval", "autostop.delay", "firework.time", "autostart.list").map(defaults::get).toList().toString());
	}

	@Test
	void createAndAddStoreBlockPositionsUnderNextIds() {
		show("Place", 1);
		// The upper-case name reaches the same lowercased file, and the second add is stored under
		// key 1 with its own world.
		type("tp world_nether 3 65 -4", "/easyfirework add PLACE");
		assertEquals(List.of("world;1;70;0", "world_nether;3;65;-4"), Stream.of("0", "1").map(file("data/place.yml")::getString).toList());
		type("/easyfirework create place");
		assertTrue(file("data/place.yml").getKeys(false).isEmpty());
	}

	@Test
	void deleteStopsTheShowAndRemovesItsFile() {
		show("gone", 40);
		type("easyfirework start gone", "easyfirework delete gone");
		assertFalse(new File(folder, "data/gone.yml").exists() || running("gone"));
	}

	@Test
	void reloadReadsChangedDurationsAsTicks() throws Exception {
		setConfig("h", "1h", "m", "5m", "s", "5s", "plain", "100");
		// At 20 ticks a second, 1h is 72000, 5m is 6000 and 5s is 100; a bare number is already
		// ticks.
		assertEquals(List.of(72000, 6000, 100, 100), Stream.of("h", "m", "s", "plain").map(Config.getInstance()::getTicks).toList());
	}

	@Test
	void showLaunchesAfterDelayThenEachIntervalUntilAutostop() {
		show("show", 10);
		type("easyfirework start Show", "tick 19");
		assertEquals(0, fireworksAt(10));
		type("tick 1");
		assertEquals(1, fireworksAt(10));
		// By now 6100 ticks have passed. The launches fell on 20, 120, … 5920, and the autostop at
		// 6000 ended the show before 6020, so there are 60.
		type("tick 6080");
		assertEquals(60, fireworksAt(10));
	}

	@Test
	void stopEndsTheShowAndAStartAgainGetsFullTime() {
		show("again", 20);
		type("easyfirework start again", "tick 20", "easyfirework stop again", "tick 200");
		assertEquals(1, fireworksAt(20));
		// Still running at tick 6210 shows that the first run's autostop at 6000 left the second
		// run alone.
		type("easyfirework start again", "tick 5990");
		assertTrue(running("again"));
	}

	@Test
	void autostartShowStartsAtFireworkTime() throws Exception {
		show("auto", 30);
		// Time is set 10 ticks ahead, wrapped at the 24000-tick day; "Auto" matches once
		// lowercased.
		setConfig("autostart.list", List.of("Here list all", "Auto"), "firework.time", (Bukkit.getWorld("world").getTime() + 10) % 24000);
		type("tick 9");
		assertFalse(running("auto"));
		type("tick 1");
		assertTrue(running("auto"));
		told("auto");
	}

	@Test
	void refusalsAndUsage() {
		type("easyfirework add place");
		told("Only players");
		type("/easyfirework add missing");
		assertFalse(new File(folder, "data/missing.yml").exists());
		type("easyfirework create empty", "easyfirework start empty");
		told("has no locations");
		type("easyfirework stop empty");
		told("is not running");
		type("easyfirework start", "easyfirework");
		told("Usage");
	}
}
