// Stand-in for the server: loads the plug-in named in plugin.yml, then runs what Steve types on standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public final World world = new World();
	public final List<String> ran = new ArrayList<>();
	public final JavaPlugin plugin;
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Object> commands;
	private final Player player;

	@SuppressWarnings("unchecked")
	public Server(Location location) throws Exception {
		player = new Player("Steve", this, world, location);
		Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		commands = (Map<String, Object>) yml.get("commands");
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.server = this;
		plugin.onEnable();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Player getPlayer(String name) {
		return player.getName().equals(name) ? player : null;
	}

	public void dispatch(Player sender, String line) {
		String[] words = line.replaceFirst("^/", "").split(" ");
		if (commands.containsKey(words[0].toLowerCase())) {
			// The result of onCommand is dropped, whereas Bukkit shows the command's usage when it
			// returns false.
			plugin.onCommand(sender, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length));
		} else {
			// Undeclared commands are only printed and stored in ran, unlike a real server, which
			// would run them.
			System.out.println(sender.getName() + " ran: " + line);
			ran.add(line);
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new Location(10.5, 64, -3.7));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			int before = server.world.entities.size();
			try {
				server.player.performCommand(line);
			} catch (RuntimeException e) {
				System.out.println("Error in " + line + ": " + e);
			}
			server.world.entities.subList(before, server.world.entities.size()).forEach(System.out::println);
		}
		server.plugin.onDisable();
	}
}
