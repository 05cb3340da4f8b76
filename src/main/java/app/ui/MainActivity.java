package app.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.setting.SettingFragment;

public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SettingFragment()).commitNow();
        }
    }
}
