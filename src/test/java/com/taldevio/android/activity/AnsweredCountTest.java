/*
 * Checks that MainActivity, on an answer result, reloads the signed-in user so that the edit
 * screen gets the new answer count.
 */
package com.taldevio.android.activity;

import static com.taldevio.android.TestBackend.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.taldevio.android.cn.R;
import com.taldevio.android.data.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class AnsweredCountTest {
  @Test public void answersListResultReloadsTheUserToEdit() {
    start();
    User bob = user("bob");
    signIn(bob);
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    idle();
    // Changed on the backend after MainActivity loaded the user, so only a reload can show 1.
    bob.setAnswerQuesNum(1);
    bob.update(e -> { });
    // Result code 20 is the code AnswerActivity sets after sending.
    main.onActivityResult(1, 20, null);
    idle();
    main.onOptionsItemSelected(new RoboMenuItem(R.id.action_edit_profile));
    User user = (User) shadowOf(main).getNextStartedActivityForResult().intent
        .getSerializableExtra("user");
    assertEquals(1, user.getAnswerQuesNum());
  }
}
