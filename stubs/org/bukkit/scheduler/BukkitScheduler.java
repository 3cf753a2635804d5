// Stand-in for the Bukkit API: runs the tasks plug-ins hand it on the server's next tick.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler
{
    private List<Runnable> tasks = new ArrayList<Runnable>();

    public void runTask(Plugin plugin, Runnable task)
    {
        tasks.add(task);
    }

    /** One tick: runs the tasks handed in before it; those they hand in wait for the next. */
    public void tick()
    {
        List<Runnable> due = tasks;
        tasks = new ArrayList<Runnable>();
        for (Runnable task : due) {
            task.run();
        }
    }
}
