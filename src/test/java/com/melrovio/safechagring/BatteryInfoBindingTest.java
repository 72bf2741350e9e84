/*
 * Inflates the battery info layout through DataBindingUtil under Robolectric. It checks that the
 * root's first child shows ScreenIcons.iconResources[0] and that the binding's blackLayout field
 * is the same view as the one with id layout_black.
 */
package com.melrovio.safechagring;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ActivityBatteryInfoBinding;
import unnamed.ScreenIcons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BatteryInfoBindingTest {
  @Test
  public void bindingShowsTheFirstScreenImage() {
    // With a null parent and attachToParent false, inflate binds the inflated view itself.
    ActivityBatteryInfoBinding binding = DataBindingUtil.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()),
        R.layout.activity_battery_info, null, false);
    ImageView icon = (ImageView) ((ViewGroup) binding.getRoot()).getChildAt(0);
    assertEquals(ScreenIcons.iconResources[0], shadowOf(icon.getDrawable()).getCreatedFromResId());
    assertSame(binding.getRoot().findViewById(R.id.layout_black), binding.blackLayout);
  }
}
