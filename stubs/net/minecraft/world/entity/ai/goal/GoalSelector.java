// Stand-in for Minecraft's GoalSelector: runs goals in priority order.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

public class GoalSelector {
    private final List<Entry> entries = new ArrayList<>();

    public void m_25352_(int priority, Goal goal) {
        entries.add(new Entry(priority, goal));
        entries.sort(Comparator.comparingInt(entry -> entry.priority));
    }

    public Stream<Goal> getAvailableGoals() { return entries.stream().map(entry -> entry.goal); }

    /**
     * Starts every goal that can start, all in the same tick, while Minecraft's lets only one
     * running goal hold each flag and lets the higher priority win.
     */
    public void tick() {
        for (Entry entry : entries) {
            if (entry.running && !entry.goal.m_8045_()) {
                entry.goal.m_8041_();
                entry.running = false;
            }
            if (!entry.running && entry.goal.m_8036_()) {
                entry.goal.m_8056_();
                entry.running = true;
            }
            if (entry.running) entry.goal.m_8037_();
        }
    }

    private static class Entry {
        final int priority;
        final Goal goal;
        boolean running;

        Entry(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }
}
