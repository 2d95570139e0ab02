// Stand-in for Google Play Games (a sign-in and games service is not rebuilt): each account's
// clients keep what they are sent on this device, whichever screen sends it.
package com.google.android.gms.games;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.HashMap;
import java.util.Map;

public class Games {
    private static final Map<GoogleSignInAccount, AchievementsClient> ACHIEVEMENTS = new HashMap<>();
    private static final Map<GoogleSignInAccount, LeaderboardsClient> LEADERBOARDS = new HashMap<>();

    public static synchronized AchievementsClient getAchievementsClient(Context context, GoogleSignInAccount account) {
        if (!ACHIEVEMENTS.containsKey(account)) {
            ACHIEVEMENTS.put(account, new AchievementsClient());
        }
        return ACHIEVEMENTS.get(account);
    }

    public static synchronized LeaderboardsClient getLeaderboardsClient(Context context, GoogleSignInAccount account) {
        if (!LEADERBOARDS.containsKey(account)) {
            LEADERBOARDS.put(account, new LeaderboardsClient());
        }
        return LEADERBOARDS.get(account);
    }
}
