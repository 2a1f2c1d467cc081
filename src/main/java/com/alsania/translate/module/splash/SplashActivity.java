/*
 * Shows a full-screen splash layout, passes a channel value to StatisticsAgent, then opens
 * MainActivity after a delay. Each onResume posts the jump 1500 ms ahead and each onPause cancels
 * it, so the wait restarts in full whenever the screen comes back. The back key is swallowed, so
 * the timed jump is the only way forward.
 */
package com.alsania.translate.module.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import com.yanyanqing.translate.german.R;
import com.alsania.base.BaseActivity;
import com.alsania.base.statistics.StatisticsAgent;
import com.alsania.base.statusbar.StatusBarHelper;
import com.alsania.translate.MainActivity;

public class SplashActivity extends BaseActivity {

    private Handler handler;
    private Runnable jumpRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        StatusBarHelper.setTranslucent(this);
        StatusBarHelper.setFullScreen(this);
        initChannel();
        initTimer();
    }

    private void initTimer() {
        // Built in onCreate, which runs before the first onResume, so onResume and onPause always
        // find handler and jumpRunnable set.
        handler = new Handler();
        jumpRunnable = new Runnable() {
            @Override
            public void run() {
                jumpToMain();
            }
        };
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Consuming back keeps the user on the splash until the jump fires.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    final void jumpToMain() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing takes the splash off the back stack, so pressing back in MainActivity does not
        // return here.
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacks(jumpRunnable);
    }

    @Override
    public void onResume() {
        super.onResume();
        handler.postDelayed(jumpRunnable, 1500);
    }

    private void initChannel() {
        StatisticsAgent.setChannel(com.a.a.a.a_2.a(this, "baidu"));
    }
}
