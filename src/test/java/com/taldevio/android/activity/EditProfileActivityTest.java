/*
 * Tests EditProfileActivity as opened from MainActivity's menu for a signed-in test user. It
 * covers the loaded fields, the price dialog, saving and a failed save. setUp builds MainActivity
 * and idles so the user is loaded before the edit screen opens. open builds the edit screen from
 * the intent the menu started.
 */
package com.taldevio.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.taldevio.android.TestBackend;
import com.taldevio.android.cn.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditProfileActivityTest {
  private MainActivity main;
  private EditProfileActivity edit;

  @Before public void setUp() {
    TestBackend.start();
    TestBackend.signIn(TestBackend.user("Anna"));
    main = Robolectric.buildActivity(MainActivity.class).setup().get();
    TestBackend.idle();
    edit = open();
  }

  private EditProfileActivity open() {
    main.onOptionsItemSelected(new RoboMenuItem(R.id.action_edit_profile));
    return Robolectric.buildActivity(EditProfileActivity.class,
        shadowOf(main).getNextStartedActivity()).setup().get();
  }

  private TextView view(int id) {
    return edit.findViewById(id);
  }

  /**
   * Clicks the price row and idles, then returns the newest dialog, which is the price picker.
   */
  private Dialog priceDialog() {
    view(R.id.tv_question_price).performClick();
    TestBackend.idle();
    return ShadowDialog.getLatestDialog();
  }

  @Test public void opensFromMainForSignedInUser() {
    assertEquals("Anna", view(R.id.edit_user_name).getText().toString());
    // No price saved yet, so userPrice 0.0 shows as $0.00.
    assertEquals("$0.00", view(R.id.tv_question_price).getText().toString());
  }

  @Test public void priceDialogHighlightsChoiceAndConfirmShowsIt() {
    Dialog dialog = priceDialog();
    RecyclerView prices = dialog.findViewById(R.id.recycler_price_view);
    TextView first = prices.getChildAt(2).findViewById(R.id.tv_price);
    TextView chosen = prices.getChildAt(4).findViewById(R.id.tv_price);
    // Picking two items in turn leaves only the last one highlighted in white, while the earlier
    // one returns to the red color.
    first.performClick();
    chosen.performClick();
    assertEquals(Color.WHITE, chosen.getCurrentTextColor());
    assertEquals(edit.getResources().getColor(R.color.color_common_red), first.getCurrentTextColor());
    dialog.findViewById(R.id.btn_sure).performClick();
    assertFalse(dialog.isShowing());
    assertEquals("$9.99", view(R.id.tv_question_price).getText().toString());

    // Confirming with no new pick keeps the previous price.
    priceDialog().findViewById(R.id.btn_sure).performClick();
    assertEquals("$9.99", view(R.id.tv_question_price).getText().toString());
  }

  @Test public void saveStoresProfileAndReturns200() {
    view(R.id.edit_user_name).setText("Anna K");
    view(R.id.edit_user_title).setText("Singer");
    view(R.id.edit_user_introduce).setText("Sings");
    Dialog dialog = priceDialog();
    ((RecyclerView) dialog.findViewById(R.id.recycler_price_view)).getChildAt(1).findViewById(R.id.tv_price)
        .performClick();
    dialog.findViewById(R.id.btn_sure).performClick();
    view(R.id.btn_save).performClick();
    // The overlay shows while the save is pending, before idle lets the backend answer.
    assertEquals(View.VISIBLE, edit.findViewById(R.id.rl_progressbar).getVisibility());
    TestBackend.idle();
    assertEquals(200, shadowOf(edit).getResultCode());
    assertTrue(edit.isFinishing());

    // Request 2 with result 200, the code the edit screen returns on a save, goes to MainActivity.
    // The reopened edit screen must then show the saved values.
    main.onActivityResult(2, 200, null);
    TestBackend.idle();
    edit = open();
    assertEquals("Anna K", view(R.id.edit_user_name).getText().toString());
    assertEquals("Singer", view(R.id.edit_user_title).getText().toString());
    assertEquals("Sings", view(R.id.edit_user_introduce).getText().toString());
    // Child 1 of the price list was the confirmed pick, shown as $1.99.
    assertEquals("$1.99", view(R.id.tv_question_price).getText().toString());
  }

  @Test public void failedSaveShowsToastAndKeepsScreen() {
    TestBackend.goOffline();
    // Saving offline fails: a toast appears, the overlay is hidden again and the screen stays
    // open.
    view(R.id.btn_save).performClick();
    TestBackend.idle();
    assertEquals(edit.getString(R.string.failed_to_load_data), ShadowToast.getTextOfLatestToast());
    assertFalse(edit.isFinishing());
    assertEquals(View.GONE, edit.findViewById(R.id.rl_progressbar).getVisibility());
  }
}
