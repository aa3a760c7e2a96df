/*
 * Runs the home screen twice under Robolectric against the local config server serving
 * stubs/files, printing one summary line per launch: version, tiles, page dots, recommended app
 * and whether training shows.
 */
package com.example.loseweight;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import videoapp.ConfigServer;

/**
 * 启动器：像宿主一样两次启动 MainActivity，配置服务器用 stubs/ 的替身，刷新后打印主界面
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void launch() throws Exception {
        // The server is left running for both launches, and it points the JVM's HTTP proxy at
        // itself.
        ConfigServer.start(new File("stubs/files"));
        for (String when : new String[]{"启动", "再次启动"}) {
            MainActivity activity = Robolectric.setupActivity(MainActivity.class);
            // Waits for the background refresh and drains the main looper before the views are
            // read.
            MainActivityTest.finishRefresh();
            System.out.println(when + ": " + activity.mVersionText.getText() + " | 磁贴 " + MainActivityTest.tiles(activity)
                    + " | 页点 " + MainActivityTest.dots(activity) + " | 推荐 " + activity.mAppText.getText()
                    + (activity.btnTraining.getVisibility() == View.VISIBLE ? " | 锻炼" : ""));
        }
    }
}
