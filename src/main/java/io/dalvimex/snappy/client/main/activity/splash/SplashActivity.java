package io.dalvimex.snappy.client.main.activity.splash;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import io.dalvimex.snappy.R;

/**
 * Launcher activity, also opened by every notification. It shows the app icon.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView logo = new ImageView(this);
        logo.setImageResource(R.mipmap.ic_launcher);
        setContentView(logo);
    }
}
