/*
 * Tracks a PvP flag from boss-bar packets. A bar whose name contains one of PVP_TYPES sets the
 * flag and remembers the bar's UUID. A later packet of the third handled type for that UUID
 * schedules removeAction, which clears the flag.
 */
package me.dallalia.itemcooldown.manager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ScheduledFuture;

import me.dallalia.itemcooldown.util.SchedulerUtil;

import net.minecraft.class_2561;
import net.minecraft.class_2629;

public class PvPManager
{
    /**
     * Entries are lowercase, matching the lowercased bar name that checkPvpBar tests them against.
     */
    public final List<String> PVP_TYPES = new ArrayList<>(Arrays.asList(
            "режим боя",
            "пвп",
            "pvp"
    ));
    private boolean pvp;
    private UUID pvpUUID;

    public ScheduledFuture<?> pvpTask;
    /**
     * Task body scheduled when the tracked bar gets the third packet type. It only turns the flag
     * off.
     */
    public Runnable removeAction = () -> setPvp(false);

    public void handlePacket(class_2629 packet)
    {
        class_2629.class_2630 type = packet.method_11324();
        UUID uuid = packet.method_11322();
        class_2561 name = packet.method_11328();

        switch (type)
        {
            case field_12078:
                checkPvpBar(name.getString(), uuid);
                break;

            case field_12084:
                checkPvpBar(name.getString(), uuid);
                break;

            case field_12082:
                // If no PvP bar has been seen, pvpUUID is null and equals returns false, so
                // nothing is scheduled.
                if (uuid.equals(pvpUUID))
                {
                    SchedulerUtil.removeTask(pvpTask);
                    this.pvpTask = SchedulerUtil.createTask(this.removeAction);
                }
                break;

            default:
                break;
        }
    }

    private void checkPvpBar(String bossBarName, UUID bossBarUUID)
    {
        bossBarName = bossBarName.toLowerCase();
        // The check is a substring match, so a name like "PvP 15" becomes "pvp 15" and matches
        // "pvp".
        boolean hasPvPWord = PVP_TYPES.stream().anyMatch(bossBarName::contains);

        if (hasPvPWord)
        {
            this.pvpUUID = bossBarUUID;
            setPvp(true);
            // A new matching bar cancels any pending flag removal without scheduling another, so
            // the flag stays on until that bar's UUID triggers the removal again.
            SchedulerUtil.removeTask(pvpTask);
        }
    }

    public boolean isPvp()
    {
        return pvp;
    }

    public void setPvp(boolean pvp)
    {
        this.pvp = pvp;
    }
}
