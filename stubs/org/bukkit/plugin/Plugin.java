// Stand-in for the Bukkit API: a plug-in, as listeners and tasks are registered for it.
package org.bukkit.plugin;

import org.bukkit.Server;

public interface Plugin
{
    Server getServer();
}
