/*
 * Stand-in for the analytics service's agent, which no registry serves with these members.
 * Online parameters are what is saved under their key in SharedPreferences "online_config"
 * ("" when nothing is); no server is reached, and events are only logged.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public static void updateOnlineConfig(Context context) {
        Log.i(TAG, "no analytics server: online config stays as saved");
    }

    public static String getConfigParams(Context context, String key) {
        return context.getSharedPreferences("online_config", Context.MODE_PRIVATE).getString(key, "");
    }

    public static void onEvent(Context context, String event) {
        Log.i(TAG, "event " + event);
    }

    public static void onEvent(Context context, String event, String value) {
        Log.i(TAG, "event " + event + ": " + value);
    }

    public static void onResume(Context context) {
        Log.i(TAG, "resume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.i(TAG, "pause " + context.getClass().getSimpleName());
    }
}
