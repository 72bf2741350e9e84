/*
 * Sets the settings layout as the activity's content through data binding, makes the layout's
 * toolbar the action bar, and places a SettingsFragment in the content container.
 */
package com.melrovio.safechagring.view.activiy;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.melrovio.safechagring.R;

import unnamed.ActivitySettingBinding;
import unnamed.SettingsFragment;

/**
 * The launcher: the settings under the app's toolbar.
 */
public class SettingActivity extends AppCompatActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ActivitySettingBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
    setSupportActionBar(binding.toolbar);
    // This uses the framework fragment manager, so callers find the fragment with
    // getFragmentManager and not the support one.
    getFragmentManager().beginTransaction().replace(R.id.content, new SettingsFragment()).commit();
  }
}
