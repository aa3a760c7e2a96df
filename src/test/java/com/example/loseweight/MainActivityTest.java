/*
 * Robolectric tests of the home screen and its dialogs. start serves a folder through the local
 * config server, builds MainActivity through its lifecycle, waits for the refresh and stops the
 * server; a folder that does not exist, such as target/none, makes the server answer 404 to every
 * path. tiles and dots turn the current page into strings such as "a,b,-,-," and "o." so
 * assertions compare text. Each test then drives clicks or keys and reads back started intents,
 * dialogs or fields.
 */
package com.example.loseweight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.VideoView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.FutureTask;

import videoapp.ConfigServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Set by start to the latest built activity; tests that pause or resume the main screen later
     * drive it through this controller.
     */
    private ActivityController<MainActivity> mController;

    /**
     * 像宿主一样启动主界面，files 为配置服务器替身提供的文件
     */
    MainActivity start(String files) throws Exception {
        HttpServer server = ConfigServer.start(new File(files));
        mController = Robolectric.buildActivity(MainActivity.class).setup();
        // Waiting first means the refresh has finished its requests while the server is still up.
        finishRefresh();
        // A delay of 0 stops the server at once.
        server.stop(0);
        return mController.get();
    }

    //刷新在 AsyncTask 的串行执行器上，排在它后面的任务完成时刷新已完成
    static void finishRefresh() throws Exception {
        FutureTask<Void> refreshed = new FutureTask<Void>(new Runnable() {
            @Override
            public void run() {
            }
        }, null);
        AsyncTask.execute(refreshed);
        // Blocks until the empty task has run, which on the serial executor is after every task
        // queued before it.
        refreshed.get();
        // The background part only posts its result; idling the main looper runs those posts so
        // the views are updated before assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        // ImageLoader is a process-wide singleton; destroying it drops its configuration so it can
        // be initialised afresh in the next test.
        ImageLoader.getInstance().destroy();
    }

    static String tiles(MainActivity activity) {
        // The current view's tag is the SwitcherItem set in its constructor.
        SwitcherItem item = (SwitcherItem) activity.mSwitcher.getCurrentView().getTag();
        String names = "";
        for (View tile : new View[]{item.l1, item.l2, item.l3, item.l4}) {
            // Each visible tile adds its name and a comma, each hidden one "-,"; e.g. three items
            // on a page give "x,y,z,-,".
            names += tile.getVisibility() == View.VISIBLE ? ((TextView) tile.findViewById(R.id.name)).getText() + "," : "-,";
        }
        return names;
    }

    static String dots(MainActivity activity) {
        String dots = "";
        for (int i = 0; i < activity.mPointLinearLayout.getChildCount(); i++) {
            // The cast needs setCurrentPage to have given every dot a colour; 0xffffffff is opaque
            // white, so the current page shows as "o" and others as ".", e.g. ".o" for page 2 of
            // 2.
            int color = ((ColorDrawable) activity.mPointLinearLayout.getChildAt(i).getBackground()).getColor();
            dots += color == 0xffffffff ? "o" : ".";
        }
        return dots;
    }

    /**
     * With nothing served, the bundled catalogue is expected: a full first page, two dots, focus
     * on the first tile, and training and recommendation visible.
     */
    @Test
    public void mainScreenShowsBundledCatalogueWhenNothingIsServed() throws Exception {
        MainActivity activity = start("target/none");
        assertEquals("热身运动,瘦腰,瘦腿,瘦手臂,", tiles(activity));
        assertEquals("o.", dots(activity));
        assertTrue(((SwitcherItem) activity.mSwitcher.getCurrentView().getTag()).l1.isFocused());
        assertEquals("版本：1.0", activity.mVersionText.getText().toString());
        assertEquals("电视课堂", activity.mAppText.getText().toString());
        assertEquals(View.VISIBLE, activity.btnTraining.getVisibility());
        assertEquals(View.VISIBLE, activity.mDownApp.getVisibility());
    }

    @Test
    public void filteredChannelHidesTrainingAndRecommendation() throws Exception {
        // Puts a channel value into the app's manifest meta-data before the activity is created;
        // the test expects that channel to hide training and the recommendation as INVISIBLE.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.example.loseweight").applicationInfo.metaData
                .putString("UMENG_CHANNEL", "xiaomi");
        MainActivity activity = start("target/none");
        assertEquals(View.INVISIBLE, activity.btnTraining.getVisibility());
        assertEquals(View.INVISIBLE, activity.mDownApp.getVisibility());
    }

    @Test
    public void refreshShowsServedCatalogueAndAppListAtNextStart() throws Exception {
        // Served files give a three-item catalogue, so one page and one dot; the app list text on
        // this start is still the bundled one and changes only at the next start, checked with
        // nothing served.
        MainActivity activity = start("stubs/files");
        assertEquals("跳绳,平板支撑,深蹲,-,", tiles(activity));
        assertEquals("o", dots(activity));
        assertEquals("电视课堂", activity.mAppText.getText().toString());
        assertEquals("电视健身房", start("target/none").mAppText.getText().toString());
    }

    @Test
    public void truncatedStoredListsGiveWayToBundledOnes() throws Exception {
        for (String name : new String[]{"list.json", "applist.json"}) {
            FileOutputStream out = RuntimeEnvironment.getApplication().openFileOutput(name, 0);
            // An unparseable "[{" in both saved list files; the test expects the bundled catalogue
            // and app list to be used instead.
            out.write("[{".getBytes());
            out.close();
        }
        MainActivity activity = start("target/none");
        assertEquals("热身运动,瘦腰,瘦腿,瘦手臂,", tiles(activity));
        assertEquals("电视课堂", activity.mAppText.getText().toString());
    }

    @Test
    public void onlineConfigHidesRecommendationOnItsChannels() throws Exception {
        // HIDE_RCMD holds newline-separated channel names; commit() saves before start() builds
        // the activity, and the test expects GONE here, not the INVISIBLE of the filtered-channel
        // case.
        RuntimeEnvironment.getApplication().getSharedPreferences("online_config", 0).edit()
                .putString("HIDE_RCMD", "damai\nofficial").commit();
        assertEquals(View.GONE, start("target/none").mDownApp.getVisibility());
    }

    @Test
    public void pagingFollowsEdgeKeysAndDots() throws Exception {
        MainActivity activity = start("target/none");
        SwitcherItem page1 = (SwitcherItem) activity.mSwitcher.getCurrentView().getTag();
        // The right key is dispatched to the focused view, so l4 must hold focus to reach
        // SwitcherItem.onKey.
        page1.l4.requestFocus();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        // Idling runs work posted by the page switch before the screen is read.
        shadowOf(Looper.getMainLooper()).idle();
        SwitcherItem page2 = (SwitcherItem) activity.mSwitcher.getCurrentView().getTag();
        assertEquals("有氧操,拉伸放松,-,-,", tiles(activity));
        assertEquals(".o", dots(activity));
        // onKey moved focus to the new page's first tile.
        assertTrue(page2.l1.isFocused());

        // The left key now reaches page 2's first tile, so onKey calls prevPage.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("热身运动,瘦腰,瘦腿,瘦手臂,", tiles(activity));
        assertEquals("o.", dots(activity));
        // onKey only calls prevPage for the left key, so this focus on page 1's last tile comes
        // from the paging itself.
        assertTrue(page1.l4.isFocused());
    }

    @Test
    public void tileOfPage2PlaysItsItemAndTheTimeWatchedReachesTheBar() throws Exception {
        MainActivity activity = start("target/none");
        // Calling nextPage directly skips key handling; the second tile of page 2 is then clicked.
        activity.nextPage();
        ((SwitcherItem) activity.mSwitcher.getCurrentView().getTag()).l2.performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
        // The started intent is expected to carry the stream type as well as title and URI.
        assertEquals("mp4", play.getStringExtra("com.wukongtv.player.stream_type"));

        // Building the player with that intent runs onCreate and onResume, stamping its start
        // time.
        ActivityController<PlayerActivity> player = Robolectric.buildActivity(PlayerActivity.class, play).setup();
        assertEquals("拉伸放松", ((TextView) player.get().findViewById(R.id.title)).getText().toString());
        assertEquals("http://static.videoapp.example/video/v6.mp4",
                shadowOf((VideoView) player.get().findViewById(R.id.video)).getVideoURIString());
        // Under Robolectric, SystemClock.sleep advances the simulated clock, so elapsedRealtime
        // moves 5000 ms.
        SystemClock.sleep(5000);
        player.pause();
        // Pausing and resuming the main screen is expected to load the new total into
        // mTotalWatchTime, within 500 ms.
        mController.pause().resume();
        assertEquals(5000, activity.mTotalWatchTime, 500);
    }

    @Test
    public void refreshLandingOnPage2ShowsAndPlaysPage1() throws Exception {
        MainActivity activity = start("target/none");
        activity.nextPage();
        // A fresh catalogue fetch while page 2 shows; with nothing served, the test expects page 1
        // back and its first tile to play the first item.
        activity.new JsonTask().execute("http://config.videoapp.example/newzdy/list.json");
        finishRefresh();
        assertEquals("热身运动,瘦腰,瘦腿,瘦手臂,", tiles(activity));
        ((SwitcherItem) activity.mSwitcher.getCurrentView().getTag()).l1.performClick();
        assertEquals("热身运动", shadowOf(activity).getNextStartedActivity().getStringExtra("com.wukongtv.player.stream_title"));
    }

    @Test
    public void backAsksAndOnlyNoQuits() throws Exception {
        MainActivity activity = start("target/none");
        activity.onBackPressed();
        Dialog quit = ShadowDialog.getLatestDialog();
        quit.findViewById(R.id.continue_button).performClick();
        assertFalse(quit.isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.quit_button).performClick();
        assertTrue(activity.isFinishing());
    }

    static String page(Dialog dialog) {
        // The dialog's content frame; HtmlDialog made its WebView the only child.
        ViewGroup content = (ViewGroup) dialog.findViewById(android.R.id.content);
        // Robolectric's WebView records the last URL passed to loadUrl.
        return shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl();
    }

    @Test
    public void promptShowsPageOfThisVersionAndIsReadFromThenOn() throws Exception {
        MainActivity activity = start("target/none");
        // The prompt dot is expected to show until the prompt page has been opened once for this
        // version.
        assertEquals(View.VISIBLE, activity.mPromptPoint.getVisibility());
        activity.findViewById(R.id.button_prompt).performClick();
        assertEquals("http://static.videoapp.example/prompt/index.html?1.0", page(ShadowDialog.getLatestDialog()));
        assertEquals(View.GONE, activity.mPromptPoint.getVisibility());

        // A second start in the same test keeps saved preferences, so the dot stays gone; the menu
        // key is expected to open the same page.
        activity = start("target/none");
        assertEquals(View.GONE, activity.mPromptPoint.getVisibility());
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        assertTrue(ShadowDialog.getLatestDialog() instanceof HtmlDialog);
        assertEquals("http://static.videoapp.example/prompt/index.html?1.0", page(ShadowDialog.getLatestDialog()));
    }

    @Test
    public void shopAndMoreShowTheirDialogs() throws Exception {
        MainActivity activity = start("target/none");
        activity.findViewById(R.id.button_other).performClick();
        Dialog shop = ShadowDialog.getLatestDialog();
        assertTrue(shop instanceof BuyDialog && shop.isShowing());
        assertEquals("http://static.videoapp.example/shop", page(shop));
        // The shop dialog's window is expected to take the full screen height.
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, shop.getWindow().getAttributes().height);
        activity.findViewById(R.id.button_more).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof MoreDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Clicks the recommendation button and returns the first row of the newest dialog: content
     * frame, then the vertical list, then its first child.
     */
    static View firstApp(MainActivity activity) {
        activity.mDownApp.performClick();
        ViewGroup content = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        return ((ViewGroup) content.getChildAt(0)).getChildAt(0);
    }

    @Test
    public void recommendedAppOpensInstalledAppElseItsUrl() throws Exception {
        MainActivity activity = start("target/none");
        View row = firstApp(activity);
        assertEquals("电视课堂", ((TextView) row.findViewById(R.id.name)).getText().toString());
        // With the package not installed, the row is expected to view its download URL.
        row.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("http://static.videoapp.example/app/com.example.tvclass.apk", open.getDataString());

        // Registers a launcher activity for the package so getLaunchIntentForPackage finds it;
        // firstApp then builds a new dialog whose row launches that activity.
        ResolveInfo installed = new ResolveInfo();
        installed.activityInfo = new ActivityInfo();
        installed.activityInfo.packageName = "com.example.tvclass";
        installed.activityInfo.name = "com.example.tvclass.Main";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.example.tvclass"), installed);
        firstApp(activity).performClick();
        assertEquals("com.example.tvclass.Main", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void trainingReplacesMainScreenAndBackReturnsToIt() throws Exception {
        MainActivity activity = start("target/none");
        // The training button is expected to start TrainingActivity and finish the main screen;
        // back there starting MainActivity shows the intent carried training_mark as "true".
        activity.btnTraining.performClick();
        Intent training = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrainingActivity.class.getName(), training.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        TrainingActivity screen = Robolectric.buildActivity(TrainingActivity.class, training).setup().get();
        screen.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
