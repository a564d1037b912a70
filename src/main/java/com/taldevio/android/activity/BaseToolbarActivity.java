/*
 * Base activity that installs a layout's toolbar as the action bar whenever content is set,
 * configures explode transitions on Lollipop and later, and makes the home/up button act like
 * back. Subclasses call setContentView with a layout, and titles set by resource id then go to the
 * support action bar.
 */
package com.taldevio.android.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.transition.Explode;
import android.view.MenuItem;

import com.taldevio.android.cn.R;

public class BaseToolbarActivity extends AppCompatActivity {

  private Toolbar toolbar;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Looks up R.id.toolbar after inflation; a layout without it keeps the theme's action bar.
    toolbar = (Toolbar) findViewById(R.id.toolbar);
    if (toolbar != null) {
      setSupportActionBar(toolbar);
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      getWindow().setAllowEnterTransitionOverlap(false);
      getWindow().setEnterTransition(
          new Explode()
              .excludeTarget(android.R.id.navigationBarBackground, true)
              .excludeTarget(android.R.id.statusBarBackground, true)
      );
      getWindow().setReturnTransition(
          new Explode().excludeTarget(android.R.id.navigationBarBackground, true)
      );
      // Holds the enter transition until startPostponedEnterTransition() is called on this
      // activity.
      postponeEnterTransition();
    }
    // Needs a support action bar, from the toolbar or the theme, or getSupportActionBar() returns
    // null here.
    setHomeUpEnabled(true);
  }

  public void setHomeUpEnabled(boolean enabled) {
    getSupportActionBar().setDisplayHomeAsUpEnabled(enabled);
  }

  @Override public void setTitle(int resId) {
    setToolbarTitle(getString(resId));
  }

  protected void setToolbarTitle(String title) {
    getSupportActionBar().setTitle(title);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      // The up arrow takes the same path as the back key, including any subclass override of
      // onBackPressed.
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
