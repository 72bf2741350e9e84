/*
 * Shows a full-screen overlay while the device charges and tracks the battery. On creation it
 * reads the current battery state into a view model, builds the overlay window around that model
 * and fades it in. It then runs the layout's show sequence and starts the charge animation. Later
 * battery broadcasts update the temperature and level text; at level 100 a ringtone may play and
 * the charge animation stops. The layout's hide sequence ends by calling dismissOverlay, which
 * removes the window.
 */
package com.melrovio.safechagring.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.IBinder;
import android.view.Gravity;
import android.view.WindowManager;

import com.melrovio.safechagring.view.layout.ProtectLayout;

import unnamed.AppPreferences;
import unnamed.BatteryInfo;
import unnamed.BatteryInfoViewModel;
import unnamed.OverlayListener;
import unnamed.ShowCallback;
import unnamed.Tween;
import unnamed.TweenBuilder;
import unnamed.TweenType;

public class ProtectService extends Service implements OverlayListener {
	private ProtectLayout protectLayout;
	private WindowManager.LayoutParams layoutParams;
	private WindowManager windowManager;
	private BatteryInfoViewModel batteryInfo;
	private Ringtone ringtone;
	/**
	 * Set once the ringtone starts and never cleared, so each service instance plays the alarm at
	 * most once.
	 */
	private boolean alarmPlaying = false;

  private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// EXTRA_TEMPERATURE is in tenths of a degree Celsius, so 315 becomes 31.5.
			int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
			float value = temperature / 10.0F;
			batteryInfo.setNote(String.valueOf(value) + " \u00b0C");
			int capacity = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
			batteryInfo.setPercent(String.valueOf(capacity) + "%");
			// Only a level of exactly 100 counts as full. Repeated broadcasts at 100 only stop the
			// animation again, because startAlarm blocks a second ringtone.
			if (capacity == 100) {
				startAlarm();
			}
		}
	};

	private void addOverlay() {
		// batteryInfo must already exist here, which is why onCreate registers the battery
		// receiver before adding the overlay.
		protectLayout = new ProtectLayout(this, AppPreferences.getInstance().getCurrentBgPosition(true), batteryInfo);
    windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		layoutParams = new WindowManager.LayoutParams();

    // Set width to match parent
    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;

    // Set height to match parent
    layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

    // Set overlay layout position to center
    layoutParams.gravity = Gravity.CENTER;

    // Set layout type to PHONE
    layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;

    // Enable hardware acceleration
    layoutParams.flags = WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED;

    // Override default layout flags
		layoutParams.flags &= ~(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
				| WindowManager.LayoutParams.FLAG_DIM_BEHIND
				| WindowManager.LayoutParams.FLAG_BLUR_BEHIND
				| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
		// Clearing FLAG_NOT_FOCUSABLE and FLAG_NOT_TOUCHABLE above keeps the window taking input
		// in front of other apps. FLAG_LAYOUT_IN_SCREEN places the window against the whole screen
		// rather than inside the decorations.
		layoutParams.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;

		// Allow layout render out of screen
		layoutParams.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
		layoutParams.flags |= WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED;
		layoutParams.flags &= ~(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
				| WindowManager.LayoutParams.FLAG_DIM_BEHIND
				| WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
		layoutParams.flags |= WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;

		// Set layout pixel format to transparent
		layoutParams.format = PixelFormat.TRANSPARENT;

		// Set orientation to portrait
    layoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

		// From Android M, adding this window type requires permission to draw over other apps,
		// which the power receiver checks before starting the service.
		windowManager.addView(protectLayout, layoutParams);
		// The window fades in over 1000 ms, and then the layout runs its own show sequence.
		// Passing the service as the listener is what later lets the layout's hide call
		// dismissOverlay.
		TweenBuilder.create(TweenType.FadeIn).duration(1000).listener(new Tween.Listener() {
			@Override
			public void onAnimationStart(Tween tween) {

			}

			@Override
			public void onAnimationEnd(Tween tween) {
				protectLayout.show(new ShowCallback() {
					@Override
					public void onShown() {
            protectLayout.startBatteryAnimation();
					}
				}, ProtectService.this);
			}

			@Override
			public void onAnimationCancel(Tween tween) {
			}
		}).into(protectLayout);
	}

	private void registerBatteryReceiver() {
		IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		// ACTION_BATTERY_CHANGED is sticky, so the latest battery intent comes back at once. The
		// receiver also gets that intent later on the main thread, after batteryInfo exists.
		Intent intent = registerReceiver(batteryReceiver, filter);
		BatteryInfo info = new BatteryInfo();
		int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
		float value = ((float) temperature) / 10;
		info.setNote(String.valueOf(value) + "\u00b0C");
		int capacity = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
		info.setPercent(String.valueOf(capacity) + "%");
		batteryInfo = new BatteryInfoViewModel(info);
		// This runs before addOverlay, so startAlarm finds protectLayout null.
		// startBatteryAnimation later skips the animation itself when the text reads 100%.
		if (capacity == 100) {
			startAlarm();
		}
	}

	private void startAlarm() {
		AppPreferences prefs = AppPreferences.getInstance();
		if (prefs.isNotifyFullBattery() && !alarmPlaying) {
			alarmPlaying = true;
			String strRingtone = prefs.getRingtone();
			// With no stored ringtone, the system default ringtone is used. A silent default or a
			// ringtone that can't be resolved gives no ringtone, and nothing plays.
			Uri alarmUri = strRingtone == null
					? RingtoneManager.getActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE)
					: Uri.parse(strRingtone);
			ringtone = RingtoneManager.getRingtone(this, alarmUri);
			if (ringtone != null) {
				ringtone.play();
			}
		}

		if (protectLayout != null) {
			protectLayout.stopBatteryAnimation();
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		registerBatteryReceiver();
		addOverlay();
		super.onCreate();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// START_NOT_STICKY means a killed service is not recreated; the next charger connection
		// starts it again. Extra start requests reach only this method, so the overlay is never
		// added twice.
		return Service.START_NOT_STICKY;
	}

	@Override
	public void onDestroy() {
		// hide runs the layout's exit animations. Once show has set the listener, their last step
		// calls dismissOverlay, which removes the window.
		protectLayout.hide();
		unregisterReceiver(batteryReceiver);
		if (ringtone != null && ringtone.isPlaying()) {
			ringtone.stop();
		}
		super.onDestroy();
	}

	@Override
	public void dismissOverlay() {
		TweenBuilder.create(TweenType.TakingOff).duration(1000).listener(new Tween.Listener() {
			@Override
			public void onAnimationStart(Tween tween) {

			}

			@Override
			public void onAnimationEnd(Tween tween) {
				// Removes the window after the 1000 ms take-off animation.
				windowManager.removeViewImmediate(protectLayout);
			}

			@Override
			public void onAnimationCancel(Tween tween) {

			}
		}).into(protectLayout);

	}
}
