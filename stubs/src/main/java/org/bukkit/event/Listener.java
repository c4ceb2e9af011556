// Stand-in for the Bukkit API (the host), not a rebuild of it.
package org.bukkit.event;

public interface Listener {
}
