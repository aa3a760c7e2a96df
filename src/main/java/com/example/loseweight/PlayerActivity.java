/*
 * Plays one video stream whose title and URI arrive as intent extras, and adds the time spent in
 * the foreground to a running total in shared preferences. onResume stamps the start and onPause
 * adds the elapsed span, so each resume–pause pair is counted once.
 */
package com.example.loseweight;

import android.app.Activity;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.widget.TextView;

/**
 * 播放界面，累计观看时长
 */
public class PlayerActivity extends Activity {
    private long mStartTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("com.wukongtv.player.stream_title"));
        WukongVideoView videoView = (WukongVideoView) findViewById(R.id.video);
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("com.wukongtv.player.stream_uri")));
        videoView.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // elapsedRealtime is monotonic, so wall-clock changes cannot skew the span.
        mStartTime = SystemClock.elapsedRealtime();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SharedPreferences sharedPreferences = getSharedPreferences("PlaySharedPreferences", MODE_PRIVATE);
        long total = sharedPreferences.getLong("total_watch_time", 0);
        // Example: stored total 60000 ms, resumed at 1000 and paused at 6000 stores 60000 + 6000 -
        // 1000 = 65000.
        sharedPreferences.edit().putLong("total_watch_time", total + SystemClock.elapsedRealtime() - mStartTime).apply();
    }
}
