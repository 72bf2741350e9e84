package com.melrovio.safechagring.view.activiy;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.melrovio.safechagring.R;

import unnamed.ActivitySettingBinding;
import unnamed.SettingsFragment;
import unnamed.e;

/**
 * The launcher: the settings under the app's toolbar.
 */
public class SettingActivity extends AppCompatActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ActivitySettingBinding binding = e.a(this, R.layout.activity_setting);
    setSupportActionBar(binding.toolbar);
    getFragmentManager().beginTransaction().replace(R.id.content, new SettingsFragment()).commit();
  }
}
