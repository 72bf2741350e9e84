/*
 * Tests the chooser of the overlay background under Robolectric. Each test sends a sticky battery
 * broadcast, builds ChooseScreenActivity with setup, and reaches a page by moving the ViewPager
 * and taking that page's fragment view from the adapter. Each page holds the image at child 0,
 * Preview at 1 and Choose at 2. Choosing stores the position in AppPreferences, and Preview shows
 * the activity's ProtectLayout, which Back hides.
 */
package com.melrovio.safechagring;

import android.content.Intent;
import android.os.BatteryManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrovio.safechagring.view.activiy.ChooseScreenActivity;
import com.melrovio.safechagring.view.layout.ProtectLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Calendar;

import unnamed.AppPreferences;
import unnamed.ScreenIcons;
import unnamed.ScreenPagerAdapter;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The chooser of the overlay's background: pages, choosing, previewing, Back. */
@RunWith(RobolectricTestRunner.class)
public class ChooseScreenTest {
  private ChooseScreenActivity activity;
  private ViewPager pager;

  @Before
  public void plugIn() {
    // Level 57 and 315 tenths of a degree give the 57% and 31.5 °C that the preview shows.
    RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
        .putExtra(BatteryManager.EXTRA_LEVEL, 57).putExtra(BatteryManager.EXTRA_TEMPERATURE, 315));
  }

  private void open() {
    activity = Robolectric.buildActivity(ChooseScreenActivity.class).setup().get();
    pager = activity.findViewById(R.id.view_pager);
  }

  /** The page's image, left button (Preview) and right button (Choose), shown on the pager. */
  private ViewGroup page(int index) {
    // The jump is made without smooth scrolling, and idling afterwards lets pending pager work run
    // before the page's view is read.
    pager.setCurrentItem(index, false);
    shadowOf(getMainLooper()).idle();
    return (ViewGroup) ((ScreenPagerAdapter) pager.getAdapter()).getItem(index).getView();
  }

  private static int resourceOf(android.graphics.drawable.Drawable drawable) {
    return shadowOf(drawable).getCreatedFromResId();
  }

  private static String text(View protect, int layoutId) {
    return ((TextView) ((ViewGroup) protect.findViewById(layoutId)).getChildAt(0)).getText().toString();
  }

  @Test
  public void choosesAndPreviewsAPage() {
    open();
    // With no stored position here, the pager opens on the current month's index, with January as
    // 0.
    assertEquals(Calendar.getInstance().get(Calendar.MONTH), pager.getCurrentItem());
    assertEquals(12, pager.getAdapter().getCount());
    for (int i = 0; i < 12; i++) {
      assertEquals(ScreenIcons.iconResources[i], resourceOf(((ImageView) page(i).getChildAt(0)).getDrawable()));
    }

    // Choosing on page 5 stores 5 and gives only that page's button the active background; page 6
    // keeps the plain one.
    page(5).getChildAt(2).performClick();
    assertEquals(5, AppPreferences.getInstance().getCurrentBgPosition(false));
    assertEquals(R.drawable.bg_button_choose_screen_active, resourceOf(page(5).getChildAt(2).getBackground()));
    assertEquals(R.drawable.bg_button_choose_screen, resourceOf(page(6).getChildAt(2).getBackground()));

    ProtectLayout preview = activity.findViewById(R.id.layout_protect);
    // Preview shows the overlay inside the activity, and 5 seconds of idling lets it finish
    // appearing before it is checked.
    page(5).getChildAt(1).performClick();
    shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
    assertTrue(preview.isShowing());
    assertEquals(View.VISIBLE, preview.getChildAt(0).getVisibility());
    assertEquals("57%", text(preview, R.id.layout_battery_percent));
    assertEquals("31.5 \u00b0C", text(preview, R.id.layout_battery_temperature));

    // The first Back closes the preview and keeps the activity; only the second Back finishes it.
    activity.onBackPressed();
    shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
    assertFalse(preview.isShowing());
    assertEquals(View.GONE, preview.getChildAt(0).getVisibility());
    assertFalse(activity.isFinishing());
    activity.onBackPressed();
    assertTrue(activity.isFinishing());
  }

  @Test
  public void opensOnTheStoredPage() {
    // A stored position takes precedence over the current month.
    AppPreferences.getInstance().setCurrentBgPosition(10);
    open();
    assertEquals(10, pager.getCurrentItem());
    assertEquals(R.drawable.bg_button_choose_screen_active, resourceOf(page(10).getChildAt(2).getBackground()));
  }

  @Test
  public void keepsEachPageWhenRecreated() {
    AppPreferences.getInstance().setCurrentBgPosition(10);
    // After recreate, FragmentPagerAdapter fragments come back under tags of the form
    // android:switcher:<pager id>:<position>. Pages 9 to 11 around the stored position 10 are
    // checked, so each restored fragment must keep its own image.
    activity = Robolectric.buildActivity(ChooseScreenActivity.class).setup().recreate().get();
    shadowOf(getMainLooper()).idle();
    for (int i = 9; i <= 11; i++) {
      ViewGroup restored = (ViewGroup) activity.getSupportFragmentManager()
          .findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + i).getView();
      assertEquals(ScreenIcons.iconResources[i], resourceOf(((ImageView) restored.getChildAt(0)).getDrawable()));
    }
  }
}
