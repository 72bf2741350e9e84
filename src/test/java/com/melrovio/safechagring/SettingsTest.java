/*
 * Drives the settings screen through its preference list under Robolectric. open builds
 * SettingActivity and finds the SettingsFragment in the content container, click taps a list
 * position, and enterNote fills and confirms the note dialog. Turning protection on without
 * overlay permission shows a dialog. Accepting it leads through PermissionActivity to the system
 * overlay permission screen, and the permission held on return decides whether the switch stays
 * on.
 */
package com.melrovio.safechagring;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.EditTextPreference;
import android.preference.PreferenceManager;
import android.preference.SwitchPreference;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;

import com.melrovio.safechagring.permission.PermissionActivity;
import com.melrovio.safechagring.view.activiy.ChooseScreenActivity;
import com.melrovio.safechagring.view.activiy.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import unnamed.AppPreferences;
import unnamed.SettingsFragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings screen: note, protection switch and its permission, the chooser entry. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
  /**
   * These are list positions of the note, the protection switch and the chooser entry, so they
   * must match the preference order.
   */
  private static final int NOTE = 0, ACTIVE = 1, CHOOSER = 4;
  private SettingActivity activity;
  private SettingsFragment fragment;

  private void open() {
    activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
    fragment = (SettingsFragment) activity.getFragmentManager().findFragmentById(R.id.content);
  }

  private void click(int position) {
    // Taps go through the ListView item click that PreferenceFragment handles, and idling lets any
    // dialog that the tap opens appear.
    shadowOf((ListView) fragment.getView().findViewById(android.R.id.list)).performItemClick(position);
    shadowOf(getMainLooper()).idle();
  }

  private void enterNote(String text) {
    // The note's EditTextPreference opens a framework AlertDialog; the text is set in its field
    // and the positive button is pressed.
    click(NOTE);
    ((EditTextPreference) fragment.findPreference("extra_note")).getEditText().setText(text);
    ((android.app.AlertDialog) ShadowDialog.getLatestDialog())
        .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(getMainLooper()).idle();
  }

  private boolean active() {
    return ((SwitchPreference) fragment.findPreference("extra_active")).isChecked();
  }

  /**
   * The permission dialog is a support AlertDialog, unlike the framework dialog used for the note.
   */
  private void answerPermissionDialog(int button) {
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
    shadowOf(getMainLooper()).idle();
  }

  /** Accepts the dialog, follows PermissionActivity to the system screen and returns from it. */
  private PermissionActivity acceptAndReturn(boolean granted) {
    // Accepting must start PermissionActivity with ExtraCommand 0, and PermissionActivity must
    // then request the overlay permission screen for this package for a result.
    answerPermissionDialog(DialogInterface.BUTTON_POSITIVE);
    Intent permission = shadowOf(activity).getNextStartedActivity();
    assertEquals(PermissionActivity.class.getName(), permission.getComponent().getClassName());
    assertEquals(0, permission.getIntExtra("ExtraCommand", -1));
    PermissionActivity asking = Robolectric.buildActivity(PermissionActivity.class, permission).setup().get();
    Intent system = shadowOf(asking).getNextStartedActivityForResult().intent;
    assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, system.getAction());
    assertEquals("package:com.melrovio.safechagring", system.getDataString());
    // The grant is set before the result arrives, and both paths return RESULT_CANCELED, so the
    // outcome depends on the permission itself and not on the result code.
    ShadowSettings.setCanDrawOverlays(granted);
    shadowOf(asking).receiveResult(system, Activity.RESULT_CANCELED, null);
    return asking;
  }

  @Test
  public void noteProtectionWithPermissionAndChooser() {
    open();
    // Surrounding spaces are trimmed, so both the summary and the stored note become My phone.
    enterNote("  My phone  ");
    assertEquals("My phone", fragment.findPreference("extra_note").getSummary());
    assertEquals("My phone", AppPreferences.getInstance().getExtraNote());

    click(ACTIVE);
    // The switch shows on as soon as it is tapped, before the dialog is answered; with the
    // permission granted it stays on, is stored, and PermissionActivity finishes.
    assertTrue(active());
    assertTrue(acceptAndReturn(true).isFinishing());
    assertTrue(active());
    assertTrue(AppPreferences.getInstance().isExtraActive());

    click(CHOOSER);
    assertEquals(ChooseScreenActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void blankNoteIsRefused() {
    open();
    enterNote("Kept");
    // A note of only spaces leaves the previous note in both the summary and the store.
    enterNote("   ");
    assertEquals("Kept", fragment.findPreference("extra_note").getSummary());
    assertEquals("Kept", AppPreferences.getInstance().getExtraNote());
  }

  @Test
  public void cancelOrBackOrDenialTurnsProtectionOff() {
    open();
    click(ACTIVE);
    // Three paths turn the switch back off: the negative button, cancelling the dialog, and
    // returning from the system screen without the permission.
    answerPermissionDialog(DialogInterface.BUTTON_NEGATIVE);
    assertFalse(active());

    click(ACTIVE);
    ShadowDialog.getLatestDialog().cancel();
    shadowOf(getMainLooper()).idle();
    assertFalse(active());

    click(ACTIVE);
    acceptAndReturn(false);
    assertFalse(active());
    assertFalse(AppPreferences.getInstance().isExtraActive());
  }

  @Test
  public void grantedPermissionAsksNothing() {
    ShadowSettings.setCanDrawOverlays(true);
    open();
    click(ACTIVE);
    // When the permission is already granted, tapping the switch shows no dialog.
    assertNull(ShadowDialog.getLatestDialog());
    assertTrue(active());
  }

  @Test
  public void reopeningWithThePermissionGoneTurnsProtectionOff() {
    // extra_active is stored as true without overlay permission, so opening the screen must clear
    // it in both the switch and AppPreferences.
    PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
        .putBoolean("extra_active", true).commit();
    open();
    assertFalse(active());
    assertFalse(AppPreferences.getInstance().isExtraActive());
  }
}
