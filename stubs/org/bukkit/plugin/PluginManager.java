// Stand-in for the Bukkit API: registers listeners and calls events on them.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;

public class PluginManager
{
    public void registerEvents(Listener listener, Plugin plugin)
    {
        HandlerList.LISTENERS.add(listener);
    }

    /** Calls every registered @EventHandler method whose parameter takes the event. */
    public void callEvent(Object event)
    {
        // A copy, since a handler may unregister its listener.
        for (Listener listener : new ArrayList<Listener>(HandlerList.LISTENERS)) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    } catch (InvocationTargetException e) {
                        throw new IllegalStateException(e.getCause());
                    }
                }
            }
        }
    }
}
