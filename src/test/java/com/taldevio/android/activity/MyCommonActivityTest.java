/*
 * Covers the list screen for a user's own questions, listens or questions put to them, which the
 * main screen's menu opens for a result. menu signs a user in, builds the main screen, picks the
 * item and keeps the launched intent. start builds the list screen from that intent, and open does
 * both. Rows are read through the RecyclerView's view holders. The tests check the result codes
 * the list returns: 10 or 30 from the empty-state button, which the main screen turns into a tab
 * switch, and 0 or 20 on close.
 */
package com.taldevio.android.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.taldevio.android.TestBackend;
import com.taldevio.android.cn.R;
import com.taldevio.android.data.model.*;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyCommonActivityTest {
  private User alice, bob;
  private MainActivity main;
  private Intent intent;
  private MyCommonActivity my;

  @Before public void setUp() {
    TestBackend.start();
    alice = TestBackend.user("alice");
    bob = TestBackend.user("bob");
  }

  private void menu(User user, int item) {
    TestBackend.signIn(user);
    main = Robolectric.buildActivity(MainActivity.class).setup().get();
    TestBackend.idle();
    shadowOf(main).clickMenuItem(item);
    // Stored so the list screen can be built from it, and so the main screen can later be handed
    // it back with receiveResult.
    intent = shadowOf(main).getNextStartedActivityForResult().intent;
  }

  private void open(User user, int item) {
    menu(user, item);
    start();
  }

  private void start() {
    my = Robolectric.buildActivity(MyCommonActivity.class, intent).setup().get();
    TestBackend.idle();
  }

  private RecyclerView list() {
    return my.findViewById(R.id.recycler_common_view);
  }

  private String row(int position, int id) {
    // findViewHolderForAdapterPosition returns null for a row that is not laid out, so only
    // visible positions can be read.
    return ((TextView) list().findViewHolderForAdapterPosition(position).itemView.findViewById(id))
        .getText().toString();
  }

  private int count() {
    return list().getAdapter().getItemCount();
  }

  private CharSequence title() {
    return my.getSupportActionBar().getTitle();
  }

  private String text(int id) {
    return ((TextView) my.findViewById(id)).getText().toString();
  }

  /**
   * Clicks the toolbar's second child, which these tests use as the close control.
   */
  private void close() {
    ((Toolbar) my.findViewById(R.id.toolbar)).getChildAt(1).performClick();
  }

  private int tab() {
    return ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem();
  }

  private void idleFor(int ms) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
  }

  @Test public void eachModeShowsItsTitleAndRows() {
    Question question = TestBackend.question(alice, bob, "Why?", 1);
    question.setListenerNum(4);
    question.update(e -> { });
    PlayRecord record = new PlayRecord();
    record.setUser(alice);
    record.setQuestion(question);
    TestBackend.save(record);
    // In ask mode the questioner-name view shows the person asked, bob, and state 1 reads
    // Answered.
    open(alice, R.id.action_my_ask);
    assertEquals("My questions", title());
    assertEquals("bob", row(0, R.id.tv_questioner_name));
    assertEquals("Answered", row(0, R.id.tv_status));
    // The saved PlayRecord puts alice's listen in this list; the row shows the answerer and the
    // listener count of 4.
    open(alice, R.id.action_my_listen);
    assertEquals("My listens", title());
    assertEquals("bob", row(0, R.id.tv_respondent_name));
    assertEquals("4 listened", row(0, R.id.tv_count));
    open(bob, R.id.action_my_answer);
    assertEquals("Questions to me", title());
    assertEquals("alice", row(0, R.id.tv_questioner_name));
  }

  @Test public void askedQuestionOpenOverTwoDaysTimesOut() {
    for (Question old : new Question[] { TestBackend.question(alice, bob, "Old?", 0),
        TestBackend.question(alice, bob, "Old answered?", 1) }) {
      // Both old questions get an ask time far in the past, but only the unanswered one must read
      // Timed out.
      old.setAskTime("2020-01-01 10:00:00");
      old.update(e -> { });
    }
    TestBackend.question(alice, bob, "New?", 0);
    open(alice, R.id.action_my_ask);
    // Rows run newest first: the new waiting question, then the old answered one, then the old
    // waiting one.
    assertEquals("Waiting", row(0, R.id.tv_status));
    assertEquals("Answered", row(1, R.id.tv_status));
    assertEquals("Timed out", row(2, R.id.tv_status));
    close();
    // Closing the ask list returns 0, while closing the questions-to-me list in the last test
    // returns 20.
    assertEquals(0, shadowOf(my).getResultCode());
    open(bob, R.id.action_my_answer);
    assertEquals("Timed out", row(2, R.id.tv_status));
  }

  @Test public void putToMeOpensAnswerOrDetailAndReloadsAfterAnswer() {
    Question waiting = TestBackend.question(alice, bob, "Waiting?", 0);
    Question answered = TestBackend.question(alice, bob, "Answered?", 1);
    open(bob, R.id.action_my_answer);
    // Row 0 is the answered question, created last. It opens the detail, while the waiting row
    // opens the answer screen for a result.
    list().findViewHolderForAdapterPosition(0).itemView.performClick();
    Intent detail = shadowOf(my).getNextStartedActivity();
    assertEquals(QuestionDetailActivity.class.getName(), detail.getComponent().getClassName());
    assertEquals(answered.getObjectId(), detail.getStringExtra("key_question_id"));
    list().findViewHolderForAdapterPosition(1).itemView.performClick();
    Intent answer = shadowOf(my).getNextStartedActivityForResult().intent;
    assertEquals(AnswerActivity.class.getName(), answer.getComponent().getClassName());
    assertEquals(waiting.getObjectId(), answer.getStringExtra("key_question_id"));
    // The backend is changed as if the answer had been sent, then code 20 is delivered. The reload
    // must show 2 rows, with row 1 now Answered.
    waiting.setState(1);
    waiting.update(e -> { });
    shadowOf(my).receiveResult(answer, 20, null);
    TestBackend.idle();
    assertEquals(2, count());
    assertEquals("Answered", row(1, R.id.tv_status));
  }

  @Test public void emptyListsLeadToAskingOrListening() {
    open(alice, R.id.action_my_ask);
    assertEquals("You have not asked any question yet", text(R.id.tv_hint_empty));
    my.findViewById(R.id.btn_empty).performClick();
    // The empty ask list's button returns 10, which sends the main screen to tab 1; the empty
    // listen list's button returns 30, giving tab 0.
    assertEquals(10, shadowOf(my).getResultCode());
    shadowOf(main).receiveResult(intent, 10, null);
    assertEquals(1, tab());
    shadowOf(main).clickMenuItem(R.id.action_my_listen);
    intent = shadowOf(main).getNextStartedActivityForResult().intent;
    start();
    assertEquals("You have not listened to any answer yet", text(R.id.tv_hint_empty));
    my.findViewById(R.id.btn_empty).performClick();
    assertEquals(30, shadowOf(my).getResultCode());
    shadowOf(main).receiveResult(intent, 30, null);
    assertEquals(0, tab());
  }

  @Test public void failedFirstLoadOffersRetry() {
    TestBackend.question(alice, bob, "Why?", 0);
    menu(bob, R.id.action_my_answer);
    ConnectivityManager manager =
        RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
    // The active network is saved before going offline and restored before Retry, so the retried
    // load sees a connection again.
    NetworkInfo network = manager.getActiveNetworkInfo();
    TestBackend.goOffline();
    start();
    assertEquals("Failed to load data", text(R.id.tv_hint_empty));
    assertEquals("Retry", text(R.id.btn_empty));
    shadowOf(manager).setActiveNetworkInfo(network);
    my.findViewById(R.id.btn_empty).performClick();
    TestBackend.idle();
    assertEquals("Why?", row(0, R.id.tv_question));
  }

  @Test public void refreshReloadsEndLoadsNextPageCloseReturns20() {
    // 22 questions load in pages of 10, 10 and 2. Scrolling to row 9 brings the second page, and
    // stopTwiceAtTheEnd plus idling brings the last 2. A refresh drops back to one page of 10 with
    // the newest question first.
    for (int i = 0; i < 22; i++) {
      TestBackend.question(alice, bob, "Q" + i, 0);
    }
    open(bob, R.id.action_my_answer);
    assertEquals(10, count());
    list().smoothScrollToPosition(9);
    idleFor(3000);
    assertEquals(20, count());
    TestBackend.stopTwiceAtTheEnd(list());
    idleFor(2000);
    assertEquals(22, count());
    TestBackend.question(alice, bob, "New?", 0);
    my.onRefresh();
    idleFor(2000);
    assertEquals(10, count());
    assertEquals("New?", row(0, R.id.tv_question));
    close();
    assertEquals(20, shadowOf(my).getResultCode());
    assertTrue(my.isFinishing());
  }
}
