package com.melrovio.safechagring;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * Android hands a sticky broadcast to a newly registered receiver later, on the main thread, while
 * Robolectric calls the receiver inside registerReceiver. This shadow keeps Android's order:
 * registerReceiver returns the sticky intent at once, and the receiver is registered, and so gets
 * that intent, on the main looper's next turn.
 */
@Implements(className = "android.app.ContextImpl", isInAndroidSdk = false)
public class ShadowStickyLater extends ShadowContextImpl {
  @Implementation
  @Override
  protected Intent registerReceiver(final BroadcastReceiver receiver, final IntentFilter filter) {
    Intent sticky = super.registerReceiver(null, filter);
    if (receiver != null) {
      new Handler(Looper.getMainLooper()).post(() -> super.registerReceiver(receiver, filter));
    }
    return sticky;
  }
}
