/*
 * Tests the user profile screen: its header, its answered-question list and the ask form that
 * sends a paid question to the profiled user. In setUp Ann is saved with a title, introduction,
 * price and one answered question, and Bob is signed in as the asker. The sent helper types a
 * question and submits it. If the screen moved on to another activity, it loads the question named
 * by key_question_id from the backend. A null return means nothing was sent.
 */
package com.taldevio.android.activity;

import static com.taldevio.android.activity.QuestionDetailActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.taldevio.android.TestBackend;
import com.taldevio.android.cn.R;
import com.taldevio.android.data.model.Question;
import com.taldevio.android.data.model.User;

import cn.bmob.v3.BmobQuery;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserProfileActivityTest {
  private User ann;
  private User bob;

  @Before public void setUp() {
    TestBackend.start();
    bob = TestBackend.user("Bob");
    ann = new User();
    ann.setUserName("Ann");
    ann.setUserTitle("Vet");
    ann.setUserIntroduce("Cats");
    ann.setUserPrice(2.99);
    ann.setAnswerQuesNum(1);
    TestBackend.save(ann);
    TestBackend.signIn(bob);
  }

  private UserProfileActivity open(User user) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserProfileActivity.class)
        .putExtra("user", user);
    UserProfileActivity profile =
        Robolectric.buildActivity(UserProfileActivity.class, intent).setup().visible().get();
    TestBackend.idle();
    return profile;
  }

  private Question sent(UserProfileActivity profile, String content) {
    ((EditText) profile.findViewById(R.id.edit_ask_question)).setText(content);
    profile.findViewById(R.id.btn_submit_question).performClick();
    TestBackend.idle();
    Intent next = shadowOf(profile).getNextStartedActivity();
    // A one-element array lets the query callback, a lambda, hand back its result.
    Question[] found = new Question[1];
    if (next != null) {
      new BmobQuery<>(Question.class)
          .getObject(next.getStringExtra("key_question_id"), (q, e) -> found[0] = q);
      TestBackend.idle();
    }
    return found[0];
  }

  @Test public void peopleRowOpensHeaderAndAnsweredQuestions() {
    Question answered = TestBackend.question(bob, ann, "Why?", 1);
    TestBackend.question(bob, ann, "Waiting?", 0);
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    TestBackend.idle();
    ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1);
    TestBackend.idle();
    RecyclerView people = main.findViewById(R.id.recycler_person_view);
    people.findViewHolderForAdapterPosition(0).itemView.performClick();
    Intent intent = shadowOf(main).getNextStartedActivity();
    UserProfileActivity p =
        Robolectric.buildActivity(UserProfileActivity.class, intent).setup().visible().get();
    TestBackend.idle();
    assertEquals("Ann", text(p, R.id.tv_user_name));
    assertEquals("Vet", text(p, R.id.tv_user_title));
    assertEquals("Cats", text(p, R.id.tv_user_describe));
    assertEquals("$2.99", text(p, R.id.tv_question_price));
    assertEquals("1 answered", text(p, R.id.tv_user_history));
    RecyclerView list = p.findViewById(R.id.recycler_profile_view);
    // With one answered and one waiting question on Ann, the list holds 2 items, and the question
    // row shows the answered one.
    assertEquals(2, list.getAdapter().getItemCount());
    assertEquals("Why?", text(p, R.id.tv_questioner_question));
    p.findViewById(R.id.rl_history_question).performClick();
    assertEquals(answered.getObjectId(),
        shadowOf(p).getNextStartedActivity().getStringExtra("key_question_id"));
  }

  @Test public void askFormCountsAndRefusesEmptyAndOneself() {
    UserProfileActivity p = open(ann);
    EditText input = p.findViewById(R.id.edit_ask_question);
    input.setText("Hi cat");
    // The counter shows the typed length: Hi cat is 6 characters.
    assertEquals("6 characters", text(p, R.id.tv_edit_count));
    // An empty question is refused with an error on the input and starts nothing.
    assertNull(sent(p, ""));
    assertEquals(p.getString(R.string.notice_cannot_null), input.getError());

    TestBackend.signIn(ann);
    // Signed in as Ann, asking on her own profile is refused with a toast.
    assertNull(sent(open(ann), "Me?"));
    assertEquals(p.getString(R.string.notice_ask_yourself), ShadowToast.getTextOfLatestToast());
  }

  @Test public void sendingAsksAtPriceOpensQuestionAndClears() {
    UserProfileActivity p = open(ann);
    Question q = sent(p, "Why?");
    assertEquals("Why?", q.getQuesContent());
    // The question takes Ann's price of 2.99, Bob as asker and Ann as answerer, and it is
    // anonymous by default.
    assertEquals(2.99, q.getQuesPrice(), 0);
    assertEquals("Bob", q.getAskUser().getUserName());
    assertEquals("Ann", q.getAnswerUser().getUserName());
    assertTrue(q.isAnonymous());
    // After a successful send the field is cleared and a success toast is shown.
    assertEquals("", text(p, R.id.edit_ask_question));
    assertEquals(p.getString(R.string.notice_success), ShadowToast.getTextOfLatestToast());

    // Clicking the nameless checkbox turns anonymity off for the next question.
    p.findViewById(R.id.checkbox_question_nameless).performClick();
    assertFalse(sent(p, "How?").isAnonymous());
  }

  @Test public void failedSendKeepsTheText() {
    UserProfileActivity p = open(ann);
    TestBackend.goOffline();
    // A send while offline starts nothing and leaves the typed text in place so it can be sent
    // again.
    assertNull(sent(p, "Why?"));
    assertEquals("Why?", text(p, R.id.edit_ask_question));
  }
}
