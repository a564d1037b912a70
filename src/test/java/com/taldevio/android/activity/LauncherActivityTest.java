/*
 * Runs the launcher end to end. After setup it shows the slogan and has started nothing. Only
 * after one second of main-looper time has it started the main screen and begun finishing. The
 * intent it started then builds the main screen, whose pager must hold the hot and person tabs in
 * that order.
 */
package com.taldevio.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.taldevio.android.cn.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
  @Test public void launcherShowsSloganThenOpensMainScreenWithTwoTabs() {
    ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class).setup();
    TextView slogan = launcher.get().findViewById(R.id.tv_start_slogan);
    assertEquals(launcher.get().getString(R.string.launcher_slogan), slogan.getText().toString());
    assertNull(shadowOf(launcher.get()).getNextStartedActivity());

    // Advancing the clock by 1000 ms runs the delayed hand-off; a longer delay would leave next
    // null and fail on getComponent.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    Intent next = shadowOf(launcher.get()).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(launcher.get().isFinishing());

    MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
    ViewPager pager = main.findViewById(R.id.view_pager);
    assertEquals(2, pager.getAdapter().getCount());
    assertEquals(main.getString(R.string.tab_hot), pager.getAdapter().getPageTitle(0));
    assertEquals(main.getString(R.string.tab_person), pager.getAdapter().getPageTitle(1));
  }
}
