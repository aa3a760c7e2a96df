/*
 * Builds the main screen. onCreate reads the manifest channel and MobclickAgent online parameters
 * to decide update checks, the training button and the app-recommendation bar. It then loads
 * list.json and applist.json, preferring internal storage and falling back to assets, into mItems
 * and mAppItems. mItems is shown four per page across two alternating ViewSwitcher children, with
 * a dot indicator. A background JsonTask downloads a fresh list.json and then rebuilds the pages,
 * and onResume reloads the stored total watch time into the progress view. The remaining methods
 * are view click handlers that open dialogs or activities and log analytics events.
 */
package com.example.loseweight;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends ActionBarActivity {
    /**
     * Connection timeout in milliseconds (8 s).
     */
    final static int URL_CONNECTION_TIMEOUT = 1000 * 8;
    /**
     * Read timeout in milliseconds (30 s).
     */
    final static int URL_CONNECTION_READ_TIMEOUT = 1000 * 30;

    /**
     * Items per page; setPoint rounds the page count up with it, and play turns page plus slot
     * into an mItems index with it.
     */
    public static final int NUMBER_PER_SCREEN = 4;
    /**
     * Current 0-based page, kept within 0 to mScreenCount - 1 by nextPage and prevPage.
     */
    private int mScreenNo = 0;
    private int mScreenCount = 0;

    /**
     * Used as the SharedPreferences key for the hint-read flag; prompt writes "true" under it, and
     * any stored value hides mPromptPoint on the next launch.
     */
    public String PREFERENCES_prompt = "false";
    public static boolean mIsThreadRun = false;
    static Boolean TAPJOY_PLAY = false;

    WukongVideoView mVideoView = null;
    private ArrayList<DataItem> mItems = new ArrayList<DataItem>();
    private ArrayList<AppDataItem> mAppItems = new ArrayList<AppDataItem>();


    public TextView mAppText;
    public ImageView mAppImage;
    public ImageView mShowImage;
    public ImageView mPromptPoint;
    public LinearLayout mDownApp;
    public DisplayImageOptions mOptions;
    public Button btnTraining;

    public void change() {
        // Passes the long watch time straight to the view, which multiplies it by its width.
        mCanvasView.setWatchProgress(mTotalWatchTime);
    }


    /**
     * One playable entry from list.json; api and txurl stay null when the JSON object lacks them.
     */
    public static class DataItem {
        public String name;
        public String pic;
        public String url;
        public String type;
        public String api;
        public String txurl;
        public String note;
    }

    /**
     * One recommended app from applist.json; every field is required by parseAppJson.
     */
    public static class AppDataItem {
        public String appName;
        public String showName;
        public String minilogo;
        public String info;
        public String pic;
        public String pkg;
        public String url;
    }

    public CanvasMoretv mCanvasView;
    /**
     * Loaded from "total_watch_time" in onCreate and again in every onResume.
     */
    public long mTotalWatchTime;
    public TextView mVersionText;

    public SharedPreferences sharedPreferences;
    public SharedPreferences.Editor editor;

    AddPoint mPageIndicator;
    LinearLayout mPointLinearLayout;

    public ViewSwitcher mSwitcher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.updateOnlineConfig(this);
        ApplicationInfo ai = null;
        String umeng = null;
        String hideChannel = null;
        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams
                .FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        btnTraining = (Button) findViewById(R.id.button_training);

        //取得 AndroidManifest 的 meta-data umeng 的值
        try {
            ai = getPackageManager().getApplicationInfo(getPackageName(), PackageManager
                    .GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The distribution channel read from manifest meta-data, matched below against hard-coded
        // names and online lists.
        umeng = ai.metaData.getString("UMENG_CHANNEL");
        hideChannel = MobclickAgent.getConfigParams(this, "HIDE_CHANNEL");
        // HIDE_CHANNEL holds one channel name per line, split with the platform line separator.
        String[] umengArray = hideChannel.split(System.getProperty("line.separator"));
        boolean umengMark = false;

        //升级过滤模式
        if (umeng.toLowerCase().trim().equals("damai") || umeng.toLowerCase().trim().equals(
                "huantv") || umeng.toLowerCase().trim().equals("xiaomi") || umeng.toLowerCase()
                .trim().equals("chuangwei")) {

            // For four hard-coded channels the training button is hidden but keeps its space, and
            // umengMark blocks the later update check.
            btnTraining.setVisibility(View.INVISIBLE);
            umengMark = true;

        } else {

            // Every other channel starts an update check here, whatever HIDE_CHANNEL holds.
            UmengUpdateAgent.setUpdateOnlyWifi(false);
            UmengUpdateAgent.update(this);

        }

        // Exact, case-sensitive comparison; unlike the check above, no trimming or lower-casing is
        // applied.
        for (int i = 0; i < umengArray.length; i++) {
            if (umeng.equals(umengArray[i])) {
                umengMark = true;
                break;
            }
        }

        //自动更新部分
        if (!umengMark) {

            // Runs only when the channel is neither one of the four names nor listed in
            // HIDE_CHANNEL.
            UmengUpdateAgent.setUpdateOnlyWifi(false);
            UmengUpdateAgent.update(this);
        }

        //获取总的观看时长
        sharedPreferences = getSharedPreferences("PlaySharedPreferences", Context.MODE_PRIVATE);
        // A non-null value means the hint dialog has been opened before.
        String prompt = sharedPreferences.getString(PREFERENCES_prompt, null);
        mTotalWatchTime = sharedPreferences.getLong("total_watch_time", 0);
        mVersionText = (TextView) findViewById(R.id.version);
        String versionname = getVersion(this);
        mVersionText.setText(getResources().getString(R.string.version) + versionname);

        mCanvasView = (CanvasMoretv) findViewById(R.id.canvas);
        mShowImage = (ImageView) findViewById(R.id.show);
        mPromptPoint = (ImageView) findViewById(R.id.promptpoint);
        if (prompt != null) {
            mPromptPoint.setVisibility(View.GONE);
        }

        mSwitcher = (ViewSwitcher) findViewById(R.id.viewSwitcher);
        // Two page views that alternate: the hidden one is filled before each slide animation.
        SwitcherItem item1 = new SwitcherItem(this);
        SwitcherItem item2 = new SwitcherItem(this);
        mSwitcher.addView(item1.mScreenView);
        mSwitcher.addView(item2.mScreenView);

        mPointLinearLayout = (LinearLayout) findViewById(R.id.point);

        mAppText = (TextView) findViewById(R.id.downappname);

        //隐藏应用推荐
        mDownApp = (LinearLayout) findViewById(R.id.downapp);
        // Hidden by default; the HIDE_RCMD and channel checks below decide whether it is shown.
        mDownApp.setVisibility(View.GONE);

        mAppImage = (ImageView) findViewById(R.id.downapppic);

        // Local copies (possibly downloaded earlier) are preferred, and bundled assets are the
        // fallback.
        String jsonStr = getJsonFromAsset("list.json");
        String appJsonStr = getJsonFromAsset("applist.json");


        // The loader must be initialised before any displayImage call.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        // Missing or failing images show R.drawable.showtext, and nothing is cached in memory or
        // on disk.
        mOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.showtext)
                .showImageOnFail(R.drawable.showtext).cacheInMemory(false).cacheOnDisc(false)
                .bitmapConfig(Bitmap.Config.ARGB_8888).build();

        ImageLoader.getInstance().displayImage("http://static.videoapp.example/json/fitness/showtext.png", mShowImage, mOptions);

        //推荐应用控制
        String hideRcmd = MobclickAgent.getConfigParams(this, "HIDE_RCMD");
        // HIDE_RCMD lists, one per line, the channels whose recommendation bar stays hidden.
        String[] rcmdArray = hideRcmd.split(System.getProperty("line.separator"));
        boolean rcmdMark = false;
        for (int i = 0; i < rcmdArray.length; i++) {
            if (umeng.equals(rcmdArray[i])) {
                Log.v("SADEIYU", rcmdArray[i]);
                rcmdMark = true;
                break;
            }
        }

        //推荐应用控制
        if (!rcmdMark) {
            mDownApp.setVisibility(View.VISIBLE);
        }
        //指定渠道隐藏应用推荐
        if (umeng.toLowerCase().trim().equals("huantv") || umeng.toLowerCase().trim().equals(
                "damai") || umeng.toLowerCase().trim().equals("xiaomi")) {

            // Three channels always get INVISIBLE, which keeps the layout space. Otherwise the bar
            // is VISIBLE unless the channel is in HIDE_RCMD, in which case it stays GONE.
            mDownApp.setVisibility(View.INVISIBLE);

        } else if (!rcmdMark) {
            mDownApp.setVisibility(View.VISIBLE);
        }

        // Order matters: setPoint needs the parsed item count and creates mPageIndicator, which
        // initViewSwitcher then uses.
        parseJson(jsonStr);
        setPoint();
        initViewSwitcher();

        parseAppJson(appJsonStr);
        // Expects applist.json to yield at least one app entry.
        mAppText.setText(mAppItems.get(0).showName);
        ImageLoader.getInstance().displayImage(mAppItems.get(0).minilogo, mAppImage, mOptions);

        mJsonTask = new JsonTask();

        // One channel gets its own list URL. Both branches start the app-list download in the
        // background.
        if (umeng.equals("chuangwei")) {

            mJsonTask.execute("http://config.videoapp.example/newzdy/chuangweilist.json");
            AsyncTask.execute(AppListSyncRunnable);

        } else {
            mJsonTask.execute("http://config.videoapp.example/newzdy/list.json");
            AsyncTask.execute(AppListSyncRunnable);

        }

        /**Screen_Parameter*/
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);

        int width = metric.widthPixels;     // 屏幕宽度（像素）
        int height = metric.heightPixels;   // 屏幕高度（像素）
        int dpi = metric.densityDpi;      // 屏幕密度DPI（120 / 160 / 240）

        String valuesType = getString(R.string.valuestype);

        // Pipe-joined summary; for example, 1280×720 at 240 dpi gives "1280|720|240|" followed by
        // the valuestype resource string.
        String screenParameter = width + "|" + height + "|" + dpi + "|" + valuesType;

        MobclickAgent.onEvent(this, "screen_parameter", screenParameter);


    }


    /**
     * 后台每次启动都有一次更新
     */
    class JsonTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            // The single argument is the list URL passed to execute.
            String jsonUrl = params[0];

            // The target name matches the file that getJsonFromAsset opens from internal storage.
            SimpleHttpClient.download(jsonUrl, "list.json", MainActivity.this);
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the UI thread after the download. It re-reads through the same fallback, so
            // a failed or invalid download falls back to the asset list.
            String jsonStr = getJsonFromAsset("list.json");
            // Cleared first because parseJson appends, which would otherwise duplicate every
            // entry.
            mItems.clear();

            parseJson(jsonStr);

            // Recounts pages and resets the view to the first page.
            setPoint();
            initViewSwitcher();

        }
    }

    private JsonTask mJsonTask;
    private Runnable AppListSyncRunnable = new Runnable() {
        @Override
        public void run() {
            String packageName = null;
            try {
                PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                packageName = packageInfo.packageName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // Saved as applist.json; nothing in this class parses it again after this download, so
            // mAppItems keeps the values loaded in onCreate.
            SimpleHttpClient.download("http://config.videoapp.example/sport/" + packageName + ".applist.json", "applist.json", MainActivity.this);

        }
    };

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();

        sharedPreferences = getSharedPreferences("PlaySharedPreferences", Context.MODE_PRIVATE);

        // Re-read on every resume so the bar reflects watch time stored while other screens were
        // in front; the first display after onCreate also comes from here.
        mTotalWatchTime = sharedPreferences.getLong("total_watch_time", 0);
        change();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * menu 调用prompt函数
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The menu key opens the hint dialog, and the event is still passed on to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            prompt();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 退出对话框
     */
    @Override
    public void onBackPressed() {
        // Back no longer closes the screen directly; it shows the quit dialog instead.
        MengDialog quitDialog = new MengDialog(MainActivity.this, R.style.quit);
        MobclickAgent.onEvent(MainActivity.this, "dialog");
        quitDialog.show();

    }

    /**
     * 好啊
     */
    public void onContinue() {
        MobclickAgent.onEvent(MainActivity.this, "continue");

    }

    /**
     * 不好
     */
    public void onQuit() {
        MobclickAgent.onEvent(MainActivity.this, "quit");
        // Runs the default back behaviour that onBackPressed overrides here.
        super.onBackPressed();
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        am.killBackgroundProcesses(getPackageName());
    }

    /**
     * 更新指示条个数
     */
    public void setPoint() {
        // Rounds up; for example, 9 items give 2 + 1 = 3 pages, 8 give 2, and 0 give 0.
        if (mItems.size() % NUMBER_PER_SCREEN == 0) {
            mScreenCount = mItems.size() / NUMBER_PER_SCREEN;
        } else {
            mScreenCount = mItems.size() / NUMBER_PER_SCREEN + 1;
        }
        // A new indicator is built on each call, sized to the current page count.
        mPageIndicator = new AddPoint(MainActivity.this, mPointLinearLayout, mScreenCount);
    }

    /**
     * 加载本地文件数据，读取失败或文件损坏时读取 asset
     */
    public String getJsonFromAsset(String jsonname) {
        String json = "";
        boolean isSucces = true;

        //内部存储读取
        try {
            // Any failure here (missing file or text that is not a JSON array) switches to the
            // asset copy.
            FileInputStream ins = openFileInput(jsonname);
            json = SimpleHttpClient.convertStreamToString(ins);
            // Parsed only to validate the content; the result is discarded.
            new JSONArray(json);
        } catch (Exception e) {
            isSucces = false;
            MobclickAgent.onEvent(MainActivity.this, "dirfailure");
        }

        //Asset 读取
        if (isSucces == false) {
            json = "";
            StringBuilder stringBuilder = new StringBuilder();

            try {
                // Lines are joined without separators, which still parses as JSON.
                BufferedReader bf = new BufferedReader(new InputStreamReader(getAssets().open(jsonname)));
                String line;

                while ((line = bf.readLine()) != null) {
                    stringBuilder.append(line);
                }

                bf.close();
                json = stringBuilder.toString();
            } catch (IOException e) {
                e.printStackTrace();
                MobclickAgent.onEvent(MainActivity.this, "assetfailure");
            }
        }
        // Returns an empty string when both sources fail; the parsers then hit a JSONException and
        // add nothing.
        return json;
    }

    /**
     * 解析JSON> 1、获取名称 2、获取图片
     */
    public void parseJson(String v) {
        try {
            // A missing required key (name, pic, url, type, note) stops the loop, but entries
            // already added are kept.
            JSONArray json = new JSONArray(v);

            for (int i = 0; i < json.length(); i++) {
                JSONObject j = json.getJSONObject(i);

                String name = j.getString("name");
                String pic = j.getString("pic");
                String url = j.getString("url");
                String type = j.getString("type");
                String note = j.getString("note");
                String api = null;
                String txurl = null;

                if (j.has("api")) {
                    api = j.getString("api");
                }
                if (j.has("txurl")) {
                    txurl = j.getString("txurl");
                }

                DataItem item = new DataItem();
                item.name = name;
                item.pic = pic;
                item.url = url;
                item.type = type;
                item.api = api;
                item.txurl = txurl;
                item.note = note;
                mItems.add(item);
            }
        } catch (JSONException e1) {

            e1.printStackTrace();
        }
    }

    public void parseAppJson(String v) {
        try {
            // Any missing field among the seven stops parsing at that entry; earlier entries
            // remain in mAppItems.
            JSONArray json = new JSONArray(v);

            for (int i = 0; i < json.length(); i++) {
                JSONObject j = json.getJSONObject(i);

                String name = j.getString("name");
                String showname = j.getString("showname");
                String minilogo = j.getString("minilogo");
                String info = j.getString("info");
                String pic = j.getString("pic");
                String pkg = j.getString("pkg");
                String url = j.getString("url");

                AppDataItem item = new AppDataItem();
                item.appName = name;
                item.showName = showname;
                item.minilogo = minilogo;
                item.info = info;
                item.pic = pic;
                item.pkg = pkg;
                item.url = url;

                mAppItems.add(item);
            }
        } catch (JSONException e1) {

            e1.printStackTrace();
        }
    }


    /**
     * 初始化ViewFlip 绑定进第一页
     */
    public void initViewSwitcher() {
        // Restarts from page 0 whenever the item list is reloaded.
        mScreenNo = 0;
        mPageIndicator.setCurrentPage(0);

        // The cast relies on each switcher child carrying its SwitcherItem as its tag.
        SwitcherItem switcherItem = (SwitcherItem) mSwitcher.getCurrentView().getTag();
        switcherItem.setNext(0, mItems);

        // Puts focus on the first tile so key navigation starts there.
        switcherItem.l1.requestFocus();

    }

    /**
     * 下一页
     */
    public void nextPage() {
        // Nothing happens on the last page.
        if (mScreenNo < mScreenCount - 1) {
            mSwitcher.setInAnimation(this, R.anim.slide_in_right);
            mSwitcher.setOutAnimation(this, R.anim.slide_out_left);
            mScreenNo++;
            // The hidden child is filled with the new page's items before it slides in.
            SwitcherItem switcherItem = (SwitcherItem) mSwitcher.getNextView().getTag();
            mPageIndicator.setCurrentPage(mScreenNo);

            switcherItem.setNext(mScreenNo, mItems);

            mSwitcher.showNext();
        }
    }

    /**
     * 上一页
     */
    public void prevPage() {
        if (mScreenNo > 0) {
            mSwitcher.setInAnimation(this, R.anim.slide_in_left);
            mSwitcher.setOutAnimation(this, R.anim.slide_out_right);
            mScreenNo--;
            // With two children the hidden one is also the previous view, so getNextView is
            // correct here too.
            SwitcherItem switcherItem = (SwitcherItem) mSwitcher.getNextView().getTag();
            mPageIndicator.setCurrentPage(mScreenNo);

            switcherItem.setprev(mScreenNo, mItems);

            mSwitcher.showPrevious();
            // After moving back, focus goes to the last tile, next to where navigation came from.
            switcherItem.l4.requestFocus();
        }
    }


    /**
     * 点击播放icon
     */
    void play(int item) {

        // Index is page times four plus slot; for example, page 2, slot 1 gives mItems index 9.
        String name = mItems.get(mScreenNo * NUMBER_PER_SCREEN + item).name;

        String url = mItems.get(mScreenNo * NUMBER_PER_SCREEN + item).url;

        String type = mItems.get(mScreenNo * NUMBER_PER_SCREEN + item).type;

        String api = mItems.get(mScreenNo * NUMBER_PER_SCREEN + item).api;
        String txurl = mItems.get(mScreenNo * NUMBER_PER_SCREEN + item).txurl;
        String note = mItems.get(mScreenNo * NUMBER_PER_SCREEN + item).note;
        Log.v("SADIEYU-TX", String.valueOf(txurl));
        MobclickAgent.onEvent(MainActivity.this, "drama", name);
        Intent i = new Intent();
        i.setClass(this, PlayerActivity.class);
        // The PlayerActivity reads these keys; api and txurl may be null.
        i.putExtra("com.wukongtv.player.stream_title", name);
        i.putExtra("com.wukongtv.player.stream_uri", url);
        i.putExtra("com.wukongtv.player.stream_type", type);
        i.putExtra("com.wukongtv.player.stream_api", api);
        i.putExtra("com.wukongtv.player.stream_tx", txurl);
        i.putExtra("com.wukongtv.player.stream_note", note);
        startActivity(i);

    }

    /**
     * 提示按钮
     */
    public void prompt(View v) {
        MobclickAgent.onEvent(MainActivity.this, "prompt_button");
        String versionname = getVersion(this);
        // The app version is appended as the query string of the hint page.
        String url = "http://static.videoapp.example/prompt/index.html?" + versionname;
        HtmlDialog htmlDialog = new HtmlDialog(MainActivity.this, R.style.htmldialog, url);
        htmlDialog.show();

        //在对话框中记录已读
        editor = sharedPreferences.edit();
        // Marks the hint as read so the red point stays hidden on later launches.
        editor.putString(PREFERENCES_prompt, "true");
        editor.apply();
        mPromptPoint.setVisibility(View.GONE);
    }


    /**
     * 菜单键打开提示界面
     */
    public void prompt() {
        // Same as prompt(View) but logged under a separate event name for the menu key.
        MobclickAgent.onEvent(MainActivity.this, "prompt_menu");

        String versionname = getVersion(this);

        String url = "http://static.videoapp.example/prompt/index.html?" + versionname;

        HtmlDialog htmlDialog = new HtmlDialog(MainActivity.this, R.style.htmldialog, url);
        htmlDialog.show();

        editor = sharedPreferences.edit();
        editor.putString(PREFERENCES_prompt, "true");
        editor.apply();
        mPromptPoint.setVisibility(View.GONE);
    }

    //单独获取版本信息
    public String getVersion(Context context) {
        String versionName;
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {

            e.printStackTrace();
            // Falls back to a resource string when the package lookup fails.
            versionName = context.getString(R.string.version_unknown);
        }
        return versionName;
    }

    public void more(View v) {
        MoreDialog moreDialog = new MoreDialog(MainActivity.this, R.style.dialog);
        moreDialog.show();

    }

    /**
     * 硬件购买
     */
    public void other(View v) {
        MobclickAgent.onEvent(MainActivity.this, "goumai_dialog");
        String url = "http://static.videoapp.example/shop";//购买
        BuyDialog buyDialog = new BuyDialog(MainActivity.this, R.style.htmldialog, url);
        buyDialog.show();

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = buyDialog.getWindow();
        // The dialog's current window attributes are copied and then overridden to wrap width and
        // fill the screen height.
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    /**
     * 应用推荐
     */
    public void downapp(View v) {
        MobclickAgent.onEvent(MainActivity.this, "tuijian_dialog");

        OtherDialog recommendDialog = new OtherDialog(MainActivity.this, R.style.dialog, mAppItems);
        recommendDialog.show();
    }


    /**
     * 锻炼目录
     */
    public void training(View v) {
        //UMeng
        MobclickAgent.onEvent(MainActivity.this, "training");
        Intent i = new Intent(this, TrainingActivity.class);
        // Extra flag passed to TrainingActivity.
        i.putExtra("com.example.loseweight.training_mark", "true");
        startActivity(i);
        // Finishes the main screen, so it is not left under the training screen.
        finish();
    }


}
