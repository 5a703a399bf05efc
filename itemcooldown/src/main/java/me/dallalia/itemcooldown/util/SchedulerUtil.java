/*
 * A single daemon thread waits DELAY_MS and then hands the action to
 * class_310.method_1551().execute. The wait therefore happens off that executor, while the action
 * itself runs on it. The returned future lets a caller cancel a run that is still pending.
 */
package me.dallalia.itemcooldown.util;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import net.minecraft.class_310;

/**
 * Runs an action once, on the client thread, after a fixed delay.
 */
public class SchedulerUtil {

    public static final long DELAY_MS = 1000;

    private static final ScheduledExecutorService SCHEDULER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "ItemCooldown Scheduler");
        // As a daemon thread it does not keep the JVM running at exit.
        thread.setDaemon(true);
        return thread;
    });

    public static ScheduledFuture<?> createTask(Runnable action) {
        return SCHEDULER.schedule(() -> class_310.method_1551().execute(action), DELAY_MS, TimeUnit.MILLISECONDS);
    }

    public static void removeTask(ScheduledFuture<?> task) {
        if (task != null) {
            // cancel(false) does not interrupt a run in progress, and once the action has been
            // passed to execute, cancelling no longer stops it.
            task.cancel(false);
        }
    }
}
