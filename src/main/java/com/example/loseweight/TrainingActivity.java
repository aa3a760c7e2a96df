/*
 * Shows the training text as its only content. When opened with training_mark set to the string
 * true, back starts MainActivity and then finishes as usual.
 */
package com.example.loseweight;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/**
 * 锻炼目录
 */
public class TrainingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setText(R.string.training);
        setContentView(textView);
    }

    //从主界面进入，返回时回到主界面
    @Override
    public void onBackPressed() {
        // Comparing from the literal treats a missing extra (null) as false.
        if ("true".equals(getIntent().getStringExtra("com.example.loseweight.training_mark"))) {
            startActivity(new Intent(this, MainActivity.class));
        }
        super.onBackPressed();
    }
}
