// Stand-in for the Bukkit API: the registered listeners, which PluginManager calls.
package org.bukkit.event;

import java.util.ArrayList;
import java.util.List;

public class HandlerList
{
    /** Every registered listener, in the order it was registered. */
    public static final List<Listener> LISTENERS = new ArrayList<Listener>();

    public static void unregisterAll(Listener listener)
    {
        LISTENERS.remove(listener);
    }
}
