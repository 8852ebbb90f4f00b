// Stand-in for Bukkit's CommandSender: who it is, the permissions granted to it, and what it receives,
// each line printed with its name and kept for the tests.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CommandSender {

	private final String name;
	public final Set<String> permissions = new HashSet<>();
	public final List<String> received = new ArrayList<>();

	public CommandSender(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public void sendMessage(String message) {
		receive(message);
	}

	public void receive(String line) {
		received.add(line);
		System.out.println("[" + name + "] " + line);
	}
}
