package com.dordetro.file.locker;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * The launcher: a button for each screen of the app.
 */
public class MainActivity extends AppCompatActivity {
    String[] labels = {"Hidden Photos", "Intruders", "Theme", "Email", "Apps"};
    Class<?>[] screens = {PhotoLockActivity.class, HiddenActivity.class, ChangeBackgroundActivity.class,
            ChangeEmailActivity.class, NotificationDisplayClass.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < screens.length; i++) {
            final Class<?> screen = screens[i];
            Button button = new Button(this);
            button.setText(labels[i]);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(MainActivity.this, screen));
                }
            });
            layout.addView(button);
        }
        setContentView(layout);
    }
}
