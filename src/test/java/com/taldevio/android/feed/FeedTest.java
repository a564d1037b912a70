/*
 * Exercises the main screen's hot-question and people tabs under Robolectric against TestBackend's
 * data: paging to the end, pull-to-refresh, the offline panel and its retry, avatar loading, and
 * row clicks that need a signed-in user. tab builds MainActivity only on its first call in a test,
 * so rows seeded before that call are in the first load. feed runs the scenario both tabs share,
 * given each tab's view ids and a step that adds the newest row before the refresh. network keeps
 * the connected network from setUp, so a test can come back online after goOffline.
 */
package com.taldevio.android.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldevio.android.TestBackend;
import com.taldevio.android.activity.LoginActivity;
import com.taldevio.android.activity.MainActivity;
import com.taldevio.android.cn.R;
import com.taldevio.android.data.model.Question;
import com.taldevio.android.data.model.User;
import com.taldevio.android.util.PreferenceUtils;
import com.tencent.tauth.Tencent;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class FeedTest {
  private MainActivity main;
  private NetworkInfo network;
  private User ann;
  private User bob;

  @Before public void setUp() {
    TestBackend.start();
    network = manager().getActiveNetworkInfo();
    ann = TestBackend.user("Ann");
    bob = TestBackend.user("Bob");
  }

  private static ConnectivityManager manager() {
    return (ConnectivityManager) RuntimeEnvironment.getApplication()
        .getSystemService(Context.CONNECTIVITY_SERVICE);
  }

  /**
   * Moves the main looper's clock forward by ms and runs every posted task that falls due, which
   * scrolling and refreshing need to finish.
   */
  private static void idle(long ms) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
  }

  /**
   * Assumes the fragment manager lists the pager's fragments in page order, so index page gives
   * that page's fragment.
   */
  private View tab(int page) {
    if (main == null) {
      main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
      TestBackend.idle();
    }
    ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(page);
    return main.getSupportFragmentManager().getFragments().get(page).getView();
  }

  /**
   * findViewHolderForAdapterPosition gives null for a position that is not laid out, so an
   * off-screen row throws NullPointerException here.
   */
  private static View row(RecyclerView list, int position) {
    return list.findViewHolderForAdapterPosition(position).itemView;
  }

  private static String text(RecyclerView list, int textId) {
    return ((TextView) row(list, 0).findViewById(textId)).getText().toString();
  }

  private void feed(int page, int listId, int refreshId, int textId, Runnable addNewest) {
    View tab = tab(page);
    RecyclerView list = tab.findViewById(listId);
    ShadowToast.reset();
    // Ten rows of the first page plus the footer row.
    assertEquals(11, list.getAdapter().getItemCount());
    TestBackend.stopTwiceAtTheEnd(list);
    idle(2000);
    // All twelve seeded rows plus the footer, so the second page has loaded.
    assertEquals(13, list.getAdapter().getItemCount());
    // Two more scrolls to the end, three seconds each; the count must stay 13, the footer's
    // spinner must be hidden and "No more!" shown, so the end of the last page loads nothing
    // again.
    for (int i = 0; i < 2; i++) {
      list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
      for (int frames = 0; frames < 6; frames++) {
        idle(500);
      }
    }
    assertEquals(13, list.getAdapter().getItemCount());
    assertEquals(View.GONE, row(list, 12).findViewById(R.id.pgb_footer_more).getVisibility());
    assertEquals("No more!", ShadowToast.getTextOfLatestToast());

    addNewest.run();
    SwipeRefreshLayout refresh = tab.findViewById(refreshId);
    // A pull ends in the spinner's animation, which Robolectric never finishes: call its listener.
    SwipeRefreshLayout.OnRefreshListener pull = ReflectionHelpers.getField(refresh, "mListener");
    pull.onRefresh();
    idle(2000);
    assertEquals(11, list.getAdapter().getItemCount());
    assertEquals("Newest", text(list, textId));

    View panel = tab.findViewById(R.id.network_layout);
    TestBackend.goOffline();
    // Turning the spinner on first lets the check below show that a failed refresh turns it off.
    refresh.setRefreshing(true);
    pull.onRefresh();
    idle(2000);
    assertTrue(panel.isShown());
    assertFalse(refresh.isRefreshing());
    shadowOf(manager()).setActiveNetworkInfo(network);
    tab.findViewById(R.id.tv_retry).performClick();
    TestBackend.idle();
    assertFalse(panel.isShown());
    assertEquals(11, list.getAdapter().getItemCount());
  }

  /**
   * Twelve answered questions plus one in state 0 that the hot tab leaves out, giving the twelve
   * rows feed expects.
   */
  @Test public void hotTabPagesRefreshesAndRetries() {
    for (int i = 0; i < 12; i++) {
      TestBackend.question(ann, bob, "Q" + i, 1);
    }
    TestBackend.question(ann, bob, "Waiting", 0);
    feed(0, R.id.recycler_hot_view, R.id.refresh_layout_hot, R.id.tv_question, new Runnable() {
      @Override public void run() {
        TestBackend.question(ann, bob, "Newest", 1);
      }
    });
  }

  /**
   * Ten users plus Ann and Bob give the twelve rows feed expects.
   */
  @Test public void peopleTabPagesRefreshesAndRetries() {
    for (int i = 0; i < 10; i++) {
      TestBackend.user("U" + i);
    }
    feed(1, R.id.recycler_person_view, R.id.refresh_layout_person, R.id.tv_respondent_name,
        new Runnable() {
          @Override public void run() {
            TestBackend.user("Newest");
          }
        });
  }

  /**
   * Detaching and attaching rebuilds the fragment's view; the list must hold the one question and
   * the footer, 2, not the question twice.
   */
  @Test public void hotTabShowsEachQuestionOnceAfterItsViewIsRebuilt() {
    TestBackend.question(ann, bob, "Q", 1);
    tab(0);
    Fragment hot = main.getSupportFragmentManager().getFragments().get(0);
    main.getSupportFragmentManager().beginTransaction().detach(hot).commitNow();
    main.getSupportFragmentManager().beginTransaction().attach(hot).commitNow();
    TestBackend.idle();
    assertEquals(2, ((RecyclerView) hot.getView().findViewById(R.id.recycler_hot_view))
        .getAdapter().getItemCount());
  }

  /**
   * Offline, both tabs show the network panel and no loading spinner; after retry a page shorter
   * than ten gives one row plus footer, with the footer's spinner gone and "No more!" at once.
   */
  @Test public void offlineStartShowsPanelsAndRetryLoadsShortList() {
    TestBackend.question(ann, bob, "Q", 1);
    TestBackend.goOffline();
    for (int page = 0; page < 2; page++) {
      assertTrue(tab(page).findViewById(R.id.network_layout).isShown());
      assertFalse(tab(page).findViewById(R.id.progressbar_loading).isShown());
    }
    shadowOf(manager()).setActiveNetworkInfo(network);
    tab(0).findViewById(R.id.tv_retry).performClick();
    TestBackend.idle();
    RecyclerView list = tab(0).findViewById(R.id.recycler_hot_view);
    assertEquals(2, list.getAdapter().getItemCount());
    assertEquals(View.GONE, row(list, 1).findViewById(R.id.pgb_footer_more).getVisibility());
    assertEquals("No more!", ShadowToast.getTextOfLatestToast());
  }

  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  @Test public void avatarsShowOnTheirFirstLoad() throws Exception {
    File png = File.createTempFile("avatar", ".png");
    try (FileOutputStream out = new FileOutputStream(png)) {
      Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    ann.setUserIcon("file://" + png.getPath());
    ann.update(e -> { });
    // Row 1 is Ann: people come newest first and Bob was created after her.
    ImageView icon = row((RecyclerView) tab(1).findViewById(R.id.recycler_person_view), 1)
        .findViewById(R.id.img_respondent);
    // Polls for up to 50 rounds of 100 ms, sleeping so work off the main thread can progress and
    // idling so what it posts can run.
    for (int i = 0; i < 50 && icon.getDrawable() == null; i++) {
      Thread.sleep(100);
      TestBackend.idle();
    }
    assertNotNull(icon.getDrawable());
  }

  /**
   * Signed out, a click on a person row and then on a hot row each start LoginActivity for a
   * result with request code 0; the loop takes both intents in order.
   */
  @Test public void rowsOpenSignInUntilSignedIn() throws Exception {
    Question question = TestBackend.question(ann, bob, "Q", 1);
    RecyclerView hot = tab(0).findViewById(R.id.recycler_hot_view);
    RecyclerView people = tab(1).findViewById(R.id.recycler_person_view);
    row(people, 0).performClick();
    row(hot, 0).performClick();
    for (int i = 0; i < 2; i++) {
      ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
      assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
      assertEquals(0, login.requestCode);
    }

    Tencent.handAccount(ann.getOpenId(), new JSONObject());
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    login.findViewById(R.id.tv_qq_login).performClick();
    TestBackend.idle();
    // The login screen's result is handed back to main, which must then hold ann's object id under
    // key_is_logined.
    shadowOf(main).receiveResult(new Intent(main, LoginActivity.class),
        shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
    assertEquals(ann.getObjectId(), PreferenceUtils.getString(main, "key_is_logined", null));

    // Signed in, a hot row opens its question by object id and a person row passes the whole User.
    row(hot, 0).performClick();
    assertEquals(question.getObjectId(),
        shadowOf(main).getNextStartedActivity().getStringExtra("key_question_id"));
    row(people, 1).performClick();
    assertEquals(ann.getObjectId(), ((User) shadowOf(main).getNextStartedActivity()
        .getSerializableExtra("user")).getObjectId());
  }
}
