/*
 * Screen for picking the overlay background: a pager of screens opens at the stored position. A
 * ProtectLayout embedded in the layout previews the overlay with live battery temperature and
 * level. The battery view model must exist before binding, so onCreate reads the battery state
 * first. Back hides a showing preview before it leaves the screen.
 */
package com.melrovio.safechagring.view.activiy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.melrovio.safechagring.R;
import com.melrovio.safechagring.view.layout.ProtectLayout;

import unnamed.ActivityChooseScreenBinding;
import unnamed.AppPreferences;
import unnamed.BatteryInfo;
import unnamed.BatteryInfoViewModel;
import unnamed.OverlayListener;
import unnamed.ScreenModel;
import unnamed.ScreenPagerAdapter;

public class ChooseScreenActivity extends AppCompatActivity {
  private ActivityChooseScreenBinding binding;
  private BatteryInfoViewModel batteryInfo;
  private ProtectLayout protectLayout;
  private ScreenModel pagerData;

  private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      // Tenths of a degree Celsius, so 315 is shown as 31.5 °C. Unlike the service's receiver, a
      // full battery triggers nothing here.
      int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
      float value = (float) temperature / 10;
      batteryInfo.setNote(String.valueOf(value) + " \u00b0C");
      int capacity = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
      batteryInfo.setPercent(String.valueOf(capacity) + "%");
    }
  };

  private void initBinding() {
    // Init layout binding
    binding = DataBindingUtil.setContentView(this, R.layout.activity_choose_screen);
    binding.viewPager.setAdapter(new ScreenPagerAdapter(getSupportFragmentManager()));
    binding.viewPager.setCurrentItem(AppPreferences.getInstance().getCurrentBgPosition(true), false);
    protectLayout = binding.protectLayout;
    protectLayout.setBindingData(batteryInfo);
  }

  private void initBatteryInfo() {
    IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
    // Sticky broadcast: the current battery intent returns at once and is also delivered to
    // batteryReceiver after onCreate finishes.
    Intent intent = registerReceiver(batteryReceiver, filter);
    BatteryInfo info = new BatteryInfo();
    int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
    float value = (float) temperature / 10;
    info.setNote(String.valueOf(value) + "\u00b0C");
    int capacity = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
    info.setPercent(String.valueOf(capacity) + "%");
    batteryInfo = new BatteryInfoViewModel(info);
  }

  public void showProtectLayout(OverlayListener listener) {
    // No ShowCallback is passed, so the preview never starts the charge animation. The listener
    // gets dismissOverlay when the preview's hide sequence ends.
    protectLayout.show(null, listener);
  }

  public ScreenModel getPagerData() {
    return pagerData;
  }

  @Override
  public void onBackPressed() {
    // shown turns false as soon as hide begins, so a second back press during the exit animation
    // leaves the screen.
    if (protectLayout.isShowing())
      protectLayout.hide();
    else super.onBackPressed();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // Lets content draw behind the status bar while keeping the layout stable.
      getWindow().getDecorView().setSystemUiVisibility(
          View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    // Init pager data
    pagerData = new ScreenModel(AppPreferences.getInstance().getCurrentBgPosition(false));
    initBatteryInfo();
    initBinding();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    unregisterReceiver(batteryReceiver);
  }
}
