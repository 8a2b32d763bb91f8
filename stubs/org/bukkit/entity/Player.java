// Stand-in for the server's API (not shipped in the jar).
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player extends LivingEntity implements CommandSender {
	public final List<String> messages = new ArrayList<>();
	private final String name;
	private final Server server;

	public Player(String name, Server server, World world, Location location) {
		this.name = name;
		this.server = server;
		this.world = world;
		this.location = location;
	}

	public String getName() {
		return name;
	}

	public Server getServer() {
		return server;
	}

	public void sendMessage(String message) {
		System.out.println("To " + name + ": " + message);
		messages.add(message);
	}

	/**
	 * Returns nothing, unlike Bukkit's performCommand, which returns whether the command
	 * succeeded.
	 */
	public void performCommand(String line) {
		server.dispatch(this, line);
	}

	public String toString() {
		return name;
	}
}
