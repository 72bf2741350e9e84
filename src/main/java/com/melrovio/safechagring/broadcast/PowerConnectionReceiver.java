/*
 * Starts the overlay service when a charger is plugged in and stops it when the charger is
 * unplugged. Starting needs the extra-active preference to be on. From Android M it also needs
 * permission to draw over other apps. If either is missing, plugging in does nothing.
 */
package com.melrovio.safechagring.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import com.melrovio.safechagring.service.ProtectService;

import unnamed.AppPreferences;

public class PowerConnectionReceiver extends BroadcastReceiver {
	public void startProtectService(Context context) {
		Intent serviceIntent = new Intent(context, ProtectService.class);
		context.startService(serviceIntent);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals(Intent.ACTION_POWER_DISCONNECTED)) {
			// Stopping runs the service's onDestroy, which hides the overlay and stops a playing
			// alarm.
			context.stopService(new Intent(context, ProtectService.class));
		} else if (intent.getAction().equals(Intent.ACTION_POWER_CONNECTED)) {
      if (AppPreferences.getInstance().isExtraActive()) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          // Check for overlay permission
          if (Settings.canDrawOverlays(context)) {
            startProtectService(context);
          }
        } else {
          startProtectService(context);
        }
      }
    }
	}
}
