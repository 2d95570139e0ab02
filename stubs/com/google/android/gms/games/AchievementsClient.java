// Stand-in for Google Play Games (a games service is not rebuilt): keeps the steps and unlocks it
// receives; its intent opens the Games achievements screen.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class AchievementsClient {
    public static final String ACTION_SHOW_ACHIEVEMENTS = "com.google.android.gms.games.SHOW_ACHIEVEMENTS";
    private final Map<String, Integer> steps = new HashMap<>();
    private final Set<String> unlocked = new HashSet<>();

    AchievementsClient() {
    }

    public void increment(String id, int numSteps) {
        steps.put(id, getCurrentSteps(id) + numSteps);
    }

    public void unlock(String id) {
        unlocked.add(id);
    }

    public int getCurrentSteps(String id) {
        Integer current = steps.get(id);
        return current == null ? 0 : current;
    }

    public boolean isUnlocked(String id) {
        return unlocked.contains(id);
    }

    public Task<Intent> getAchievementsIntent() {
        return Tasks.forResult(new Intent(ACTION_SHOW_ACHIEVEMENTS));
    }
}
