/*
 * Stand-in for the update service's agent, which no registry serves: there is no update server,
 * so update() finds no update and says so.
 */
package com.umeng.update;

import android.content.Context;
import android.util.Log;

public class UmengUpdateAgent {
    private static boolean sUpdateOnlyWifi = true;

    public static void setUpdateOnlyWifi(boolean updateOnlyWifi) {
        sUpdateOnlyWifi = updateOnlyWifi;
    }

    public static void update(Context context) {
        Log.i("UmengUpdateAgent", "no update server (only wifi: " + sUpdateOnlyWifi + "): no update found");
    }
}
