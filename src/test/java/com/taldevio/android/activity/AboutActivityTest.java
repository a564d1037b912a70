/*
 * Opens About from MainActivity's menu. It checks that the started intent targets AboutActivity
 * and that the About screen shows the about text.
 */
package com.taldevio.android.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taldevio.android.cn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
  @Test public void mainMenuOpensAbout() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    shadowOf(main).clickMenuItem(R.id.action_about);
    Intent intent = shadowOf(main).getNextStartedActivity();
    assertEquals(AboutActivity.class.getName(), intent.getComponent().getClassName());

    AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
    ViewGroup content = about.findViewById(android.R.id.content);
    // Depends on layout: the text is the second child of the first view under the content frame,
    // so reordering that layout breaks this lookup.
    TextView text = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(1);
    assertEquals(about.getString(R.string.about_text), text.getText().toString());
  }
}
