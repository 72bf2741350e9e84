/*
 * Drives ProtectService through broadcasts under Robolectric. setUp stores protection and the
 * full-battery notice as on, grants overlay permission, sets a default ringtone and records each
 * MediaPlayer created. Each test first sends a sticky battery broadcast, then plugs in. Plugging
 * in starts the service that the power receiver asked for, and the test then inspects the overlay
 * window, its child views and the recorded players.
 */
package com.melrovio.safechagring;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrovio.safechagring.service.ProtectService;
import com.melrovio.safechagring.view.layout.ProtectLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.ScreenIcons;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The overlay while charging, and unplugging. */
@RunWith(RobolectricTestRunner.class)
public class ChargingTest {
  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * The create listener set in setUp fills this list in creation order; rang expects exactly one
   * entry.
   */
  private final List<MediaPlayer> players = new ArrayList<>();

  @Before
  public void setUp() {
    PreferenceManager.getDefaultSharedPreferences(app).edit()
        .putBoolean("extra_active", true).putBoolean("extra_notify_full_battery", true).commit();
    ShadowSettings.setCanDrawOverlays(true);
    RingtoneManager.setActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE, Uri.parse("content://ring/default"));
    ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_RING, 5, 0);
    // Any data source becomes known to the shadow player as 60000 ms long with no preparation
    // delay, so setting a ringtone URI on a player is accepted.
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
  }

  /**
   * EXTRA_TEMPERATURE is in tenths of a degree Celsius, so 315 shows as 31.5 °C. A sticky send
   * stays available to receivers registered later, while a plain send reaches only those already
   * registered. Idling the main looper delivers the broadcast before the method returns.
   */
  private void battery(int level, boolean sticky) {
    Intent intent = new Intent(Intent.ACTION_BATTERY_CHANGED)
        .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_TEMPERATURE, 315);
    if (sticky) {
      app.sendStickyBroadcast(intent);
    } else {
      app.sendBroadcast(intent);
    }
    shadowOf(getMainLooper()).idle();
  }

  private void power(String action) {
    app.sendBroadcast(new Intent(action));
    shadowOf(getMainLooper()).idle();
  }

  /**
   * Returns the views added through the window manager, which is where the service's overlay
   * lands; the list is empty after it is removed.
   */
  private List<View> windows() {
    return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
  }

  /**
   * Robolectric only records startService, so the recorded intent is checked to name
   * ProtectService and is then used to create the service and run onStartCommand with flags 0 and
   * start id 1.
   */
  private ServiceController<ProtectService> plugIn() {
    power(Intent.ACTION_POWER_CONNECTED);
    Intent started = shadowOf(app).getNextStartedService();
    assertEquals(ProtectService.class.getName(), started.getComponent().getClassName());
    ServiceController<ProtectService> service = Robolectric.buildService(ProtectService.class, started).create().startCommand(0, 1);
    // Idling 5 seconds runs delayed main-thread work that was posted during startup before the
    // test reads the window.
    shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
    return service;
  }

  private static String text(ViewGroup parent) {
    return ((TextView) parent.getChildAt(0)).getText().toString();
  }

  private static int resourceOf(ImageView view) {
    return shadowOf(view.getDrawable()).getCreatedFromResId();
  }

  /**
   * Returns true only if exactly one player exists, it is playing, and its data source is the
   * given URI.
   */
  private boolean rang(String uri) {
    return players.size() == 1 && players.get(0).isPlaying()
        && shadowOf(players.get(0)).getDataSource().equals(DataSource.toDataSource(app, Uri.parse(uri)));
  }

  @Test
  public void overlayShowsTheBatteryWhileChargingAndRingsWhenFull() {
    // Position 7 must show iconResources[7] as the background, and the stored ringtone must be the
    // one that rings instead of the default.
    PreferenceManager.getDefaultSharedPreferences(app).edit()
        .putInt("CurrentBgPo", 7).putString("extra_ringtone", "content://ring/stored").commit();
    battery(57, true);
    plugIn();
    // Child 0 of the ProtectLayout is the screen. Within it, the test reads the background at 0,
    // the title at 2, the battery icon at 4, the temperature at 5, the percent at 6 and the status
    // at 7.
    ViewGroup screen = (ViewGroup) ((ProtectLayout) windows().get(0)).getChildAt(0);
    ImageView icon = (ImageView) screen.getChildAt(4);
    ViewGroup status = (ViewGroup) screen.getChildAt(7);
    assertEquals(ScreenIcons.iconResources[7], resourceOf((ImageView) screen.getChildAt(0)));
    // No extra_note is stored in this test, so the title reads Safe Charging.
    assertEquals("Safe Charging", text((ViewGroup) screen.getChildAt(2)));
    assertEquals("31.5 \u00b0C", text((ViewGroup) screen.getChildAt(5)));
    assertEquals("57%", text((ViewGroup) screen.getChildAt(6)));
    assertEquals("Charging", text(status));
    assertEquals(R.drawable.ic_battery_charge, resourceOf(icon));
    assertEquals(View.VISIBLE, status.getVisibility());
    // Below full, the charge icon carries an animation and no player has been created yet.
    assertNotNull(icon.getAnimation());
    assertTrue(players.isEmpty());

    // A plain broadcast at 100 reaches the registered receiver; the status, the icon and the
    // cleared animation all change on this update.
    battery(100, false);
    assertEquals("100%", text((ViewGroup) screen.getChildAt(6)));
    assertEquals("Battery full", text(status));
    assertEquals(R.drawable.ic_success, resourceOf(icon));
    assertNull(icon.getAnimation());
    // A second full update is sent before ringing is asserted, and rang still demands a single
    // player, so repeated full updates must not start more.
    battery(100, false);
    assertTrue(rang("content://ring/stored"));
  }

  @Test
  public void unplugRemovesTheOverlayAndStopsTheDefaultRingtone() {
    // A stored note replaces the default title.
    PreferenceManager.getDefaultSharedPreferences(app).edit().putString("extra_note", "Mine").commit();
    // The battery is already full at plug-in, so the icon has no animation and the default
    // ringtone plays at once.
    battery(100, true);
    ServiceController<ProtectService> service = plugIn();
    ViewGroup screen = (ViewGroup) ((ProtectLayout) windows().get(0)).getChildAt(0);
    assertEquals("Mine", text((ViewGroup) screen.getChildAt(2)));
    assertNull(screen.getChildAt(4).getAnimation());
    assertTrue(rang("content://ring/default"));

    // Unplugging must make the receiver stop the service. Robolectric only records stopService, so
    // destroy is called by hand to run the teardown that stops the player and removes the overlay.
    power(Intent.ACTION_POWER_DISCONNECTED);
    assertEquals(ProtectService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    service.destroy();
    assertFalse(players.get(0).isPlaying());
    assertTrue(windows().isEmpty());
  }

  @Test
  public void fullBatteryWithASilentDefaultRingtoneRingsNothing() {
    // With a null default ringtone the overlay still appears, but no player is ever created.
    RingtoneManager.setActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE, null);
    battery(100, true);
    plugIn();
    assertEquals(1, windows().size());
    assertTrue(players.isEmpty());
  }

  @Test
  public void nothingStartsWhenOffOrWithoutThePermission() {
    // Without overlay permission, or with extra_active stored as false, power connected starts no
    // service.
    ShadowSettings.setCanDrawOverlays(false);
    power(Intent.ACTION_POWER_CONNECTED);
    assertNull(shadowOf(app).getNextStartedService());

    ShadowSettings.setCanDrawOverlays(true);
    PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("extra_active", false).commit();
    power(Intent.ACTION_POWER_CONNECTED);
    assertNull(shadowOf(app).getNextStartedService());
  }
}
