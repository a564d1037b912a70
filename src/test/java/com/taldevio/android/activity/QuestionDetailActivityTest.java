/*
 * Checks the question detail screen, both as reached from the hot list and as built directly from
 * a question id. Carl is signed in before each test. answered() stores an answered question
 * between two saved users whose icon URL points at a small PNG in the app's files directory, so
 * image loading has a real file. Tests cover the shown fields, the hidden voice section of an
 * unanswered question and the retry path after a failed load. They also check that playing the
 * answer counts one listen and records it for the listener.
 */
package com.taldevio.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldevio.android.TestBackend;
import com.taldevio.android.cn.R;
import com.taldevio.android.data.model.Question;
import com.taldevio.android.data.model.User;
import com.taldevio.android.util.AudioPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class QuestionDetailActivityTest {
  private final Context app = RuntimeEnvironment.getApplication();
  private User carl;

  @Before public void setUp() {
    TestBackend.start();
    carl = TestBackend.user("Carl");
    TestBackend.signIn(carl);
  }

  private User person(String name, String icon) {
    User user = new User();
    user.setUserName(name);
    user.setUserIntroduce("Vet");
    user.setUserIcon(icon);
    return TestBackend.save(user);
  }

  private Question answered() throws Exception {
    File icon = new File(app.getFilesDir(), "icon.png");
    Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        .compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(icon));
    String url = "file://" + icon;
    Question q = TestBackend.question(person("Bob", url), person("Ann", url), "Why?", 1);
    q.setQuesPrice(2.99);
    q.setVoiceTime(7);
    q.setListenerNum(2);
    q.setQuesVoiceURL("file:///voice.aac");
    // The ask time is set to now minus 3 hours and 1 minute (10,860,000 ms), in the text format
    // askTime takes elsewhere in these tests, so the screen shows 3 hours ago.
    q.setAskTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        .format(new Date(System.currentTimeMillis() - 3 * 3600_000 - 60_000)));
    q.update(e -> { });
    TestBackend.idle();
    return q;
  }

  private QuestionDetailActivity open(Question q) {
    Intent intent = new Intent(app, QuestionDetailActivity.class)
        .putExtra("key_question_id", q.getObjectId());
    QuestionDetailActivity detail =
        Robolectric.buildActivity(QuestionDetailActivity.class, intent).setup().get();
    TestBackend.idle();
    return detail;
  }

  /**
   * Package-level and static so UserProfileActivityTest can read text views the same way.
   */
  static String text(Activity a, int id) {
    return ((TextView) a.findViewById(id)).getText().toString();
  }

  @Test public void hotRowOpensAnsweredQuestionWithAllItsFields() throws Exception {
    answered();
    // visible() gives the hot list a size, so it binds its first row and that row can be clicked.
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    TestBackend.idle();
    RecyclerView hot = main.findViewById(R.id.recycler_hot_view);
    hot.findViewHolderForAdapterPosition(0).itemView.performClick();
    Intent intent = shadowOf(main).getNextStartedActivity();
    QuestionDetailActivity d =
        Robolectric.buildActivity(QuestionDetailActivity.class, intent).setup().get();
    TestBackend.idle();
    assertEquals("Bob", text(d, R.id.tv_questioner_name));
    assertEquals("Ann", text(d, R.id.tv_user_name));
    assertEquals("Vet", text(d, R.id.tv_user_describe));
    // 2.99 shows as $2.99, voice time 7 as 7 followed by a double quote, and 2 listeners as 2
    // listened.
    assertEquals("$2.99", text(d, R.id.tv_question_price));
    assertEquals("3 hours ago", text(d, R.id.tv_answered_time));
    assertEquals("Why?", text(d, R.id.tv_question));
    assertEquals("7\"", text(d, R.id.tv_time_length));
    assertEquals("2 listened", text(d, R.id.tv_listeners_info));
    assertTrue(d.findViewById(R.id.rl_voice_container).isShown());
    for (ImageView icon : new ImageView[] {d.askUserIcon, d.answerUserIcon, d.answerUserHeaderIcon}) {
      // Icons are not yet set after the backend idles, so each one is polled up to 50 times, 100
      // ms apart, for about 5 seconds, idling between tries.
      for (int i = 0; i < 50 && icon.getDrawable() == null; i++) {
        Thread.sleep(100);
        TestBackend.idle();
      }
      assertNotNull(icon.getDrawable());
    }
  }

  @Test public void questionWithoutVoiceUrlShowsNoVoiceSection() {
    QuestionDetailActivity d = open(TestBackend.question(carl, TestBackend.user("Ann"), "Hm?", 0));
    assertEquals("Hm?", text(d, R.id.tv_question));
    // An unanswered question with no voice URL hides both the voice player and the listener count.
    assertEquals(View.GONE, d.findViewById(R.id.rl_voice_container).getVisibility());
    assertEquals(View.GONE, d.findViewById(R.id.tv_listeners_info).getVisibility());
  }

  @Test public void failedLoadShowsRetryAndRetryShowsTheQuestion() throws Exception {
    Question q = answered();
    ConnectivityManager cm =
        (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    // The active network is saved before going offline and restored before Retry, so the retried
    // load sees a connection.
    NetworkInfo network = cm.getActiveNetworkInfo();
    TestBackend.goOffline();
    QuestionDetailActivity d = open(q);
    assertTrue(d.findViewById(R.id.network_layout).isShown());
    assertEquals(View.GONE, d.findViewById(R.id.sv_question_content).getVisibility());
    // A failed load shows the network layout in place of the content and toasts
    // failed_to_load_data.
    assertEquals(app.getString(R.string.failed_to_load_data), ShadowToast.getTextOfLatestToast());

    shadowOf(cm).setActiveNetworkInfo(network);
    d.findViewById(R.id.tv_retry).performClick();
    TestBackend.idle();
    assertEquals(View.GONE, d.findViewById(R.id.network_layout).getVisibility());
    assertTrue(d.findViewById(R.id.sv_question_content).isShown());
    assertEquals("Why?", text(d, R.id.tv_question));
  }

  @Test public void playingTheAnswerPlaysItsVoiceAndCountsOneListen() throws Exception {
    Question q = answered();
    // ShadowMediaPlayer needs media info for a data source before it can prepare it; this entry
    // lasts 7000 ms with no preparation delay.
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(q.getQuesVoiceURL()),
        new ShadowMediaPlayer.MediaInfo(7000, 0));
    QuestionDetailActivity d = open(q);
    d.findViewById(R.id.rl_voice_container).performClick();
    TestBackend.idle();
    assertTrue(AudioPlayer.isPlaying());
    // The first play raises the count from 2 to 3. A second click must not count again, and a
    // freshly opened screen still reads 3, so the count was saved.
    assertEquals("3 listened", text(d, R.id.tv_listeners_info));
    d.findViewById(R.id.rl_voice_container).performClick();
    TestBackend.idle();
    assertEquals("3 listened", text(d, R.id.tv_listeners_info));
    assertEquals("3 listened", text(open(q), R.id.tv_listeners_info));

    // Carl's listen list, opened with key_from_mine 30, must now hold this one question, so
    // playing also recorded the listen.
    Intent listened = new Intent(app, MyCommonActivity.class)
        .putExtra("user", carl).putExtra("key_from_mine", 30);
    MyCommonActivity mine = Robolectric.buildActivity(MyCommonActivity.class, listened).setup().get();
    TestBackend.idle();
    assertEquals(1, mine.itemList.size());
    assertEquals("Why?", ((Question) mine.itemList.get(0)).getQuesContent());
    // Stops the player this test started.
    AudioPlayer.stop();
  }
}
