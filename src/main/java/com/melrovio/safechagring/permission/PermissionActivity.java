/*
 * Opens the system screen for granting permission to draw over other apps, then closes itself when
 * the user returns. On Android M and later it first reports whether the permission is now granted
 * to the callback kept in PermissionHolder. The request is chosen by the "ExtraCommand" int extra;
 * only 0 starts anything.
 */
package com.melrovio.safechagring.permission;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;

import unnamed.PermissionCallback;
import unnamed.PermissionHolder;

/**
 * An activity contain to request permission result
 */
public class PermissionActivity extends AppCompatActivity {
  private int command;

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      case 0:
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          // The result code is ignored; the answer comes from asking the system again.
          boolean result = Settings.canDrawOverlays(this);
          PermissionCallback callback = PermissionHolder.permissionCallback;
          if (callback != null) {
            callback.onPermissionResult(result);
          }
        }
        // finish runs on every API level, so the activity never stays open after returning.
        finish();
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    command = this.getIntent().getIntExtra("ExtraCommand", -1);
    switch (command) {
      case 0:
        Intent overlayPermissionIntent = new Intent(Settings
            .ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));

        startActivityForResult(
            overlayPermissionIntent,
            0);
        break;
    }
  }
}
