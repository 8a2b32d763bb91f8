// Stand-in for the server's API (not shipped in the jar).
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);
}
