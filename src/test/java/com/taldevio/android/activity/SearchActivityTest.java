/*
 * Tests the search screen, opened from the main screen's search menu item, and the search-more
 * screen it links to. The search helper types a keyword and sends the IME search action, and
 * TestBackend.idle follows each search so the reply arrives. The result screen shows at most three
 * people and three questions. It hides a section with no match and shows an empty hint when
 * neither section matches. Its more links open a list paged ten rows at a time.
 */
package com.taldevio.android.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.taldevio.android.TestBackend;
import com.taldevio.android.cn.R;
import com.taldevio.android.data.model.User;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
  private SearchActivity search;
  private User anna;

  @Before public void setUp() {
    TestBackend.start();
    anna = TestBackend.user("Anna");
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    main.onOptionsItemSelected(new RoboMenuItem(R.id.action_search));
    // Activities are built visible so their RecyclerViews get a size and lay out rows.
    search = Robolectric.buildActivity(SearchActivity.class, shadowOf(main).getNextStartedActivity())
        .setup().visible().get();
  }

  private void search(String keyword) {
    EditText edit = search.findViewById(R.id.edit_search);
    edit.setText(keyword);
    edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
  }

  private int shown(int id) {
    return search.findViewById(id).getVisibility();
  }

  private static int rows(View list) {
    return ((RecyclerView) list).getAdapter().getItemCount();
  }

  @Test public void keywordShowsUpToThreeOfEachAndHidesSectionsWithoutMatch() {
    // With Anna and four Annie users, five people match Ann, yet only three rows show; likewise
    // four java questions give three question rows.
    for (int i = 0; i < 4; i++) {
      TestBackend.user("Annie" + i);
      TestBackend.question(anna, anna, "java " + i, 1);
    }
    search("Ann");
    // The progress bar shows between sending the search and the backend reply, and hides once
    // results arrive.
    assertEquals(View.VISIBLE, shown(R.id.progressbar_loading));
    TestBackend.idle();
    assertEquals(3, rows(search.findViewById(R.id.recycler_search_person_view)));
    assertEquals(View.VISIBLE, shown(R.id.ll_search_persons));
    assertEquals(View.GONE, shown(R.id.ll_search_questions));
    assertEquals(View.GONE, shown(R.id.progressbar_loading));

    search("java");
    TestBackend.idle();
    assertEquals(3, rows(search.findViewById(R.id.recycler_search_question_view)));
    assertEquals(View.VISIBLE, shown(R.id.ll_search_questions));
    assertEquals(View.GONE, shown(R.id.ll_search_persons));
    assertEquals(View.GONE, shown(R.id.rl_empty));

    search("zzz");
    TestBackend.idle();
    assertEquals(View.GONE, shown(R.id.ll_search_questions));
    assertEquals(View.VISIBLE, shown(R.id.rl_empty));
    assertEquals(search.getString(R.string.notice_no_search_result),
        ((TextView) search.findViewById(R.id.tv_hint_empty)).getText().toString());
  }

  /**
   * Native graphics mode gives views real measured sizes, so getChildCount counts rows actually
   * laid out rather than adapter items.
   */
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  @Test public void bothSectionsLayOutAllTheirRows() {
    for (int i = 0; i < 3; i++) {
      TestBackend.user("Java" + i);
      TestBackend.question(anna, anna, "Java " + i, 1);
    }
    search("Java");
    TestBackend.idle();
    for (int list : new int[] { R.id.recycler_search_person_view, R.id.recycler_search_question_view }) {
      assertEquals(3, ((RecyclerView) search.findViewById(list)).getChildCount());
    }
  }

  @Test public void clearButtonEmptiesTheField() {
    // The clear button shows only while the field holds text.
    assertEquals(View.GONE, shown(R.id.btn_clear));
    search("java");
    assertEquals(View.VISIBLE, shown(R.id.btn_clear));
    search.findViewById(R.id.btn_clear).performClick();
    assertEquals("", ((EditText) search.findViewById(R.id.edit_search)).getText().toString());
    assertEquals(View.GONE, shown(R.id.btn_clear));
  }

  private SearchMoreActivity more(int link) {
    search.findViewById(link).performClick();
    SearchMoreActivity more = Robolectric.buildActivity(SearchMoreActivity.class,
        shadowOf(search).getNextStartedActivity()).setup().visible().get();
    TestBackend.idle();
    return more;
  }

  /**
   * A very large smooth scroll followed by two seconds of main-looper time reaches the list end
   * and lets the next page load.
   */
  private static void scrollToEnd(RecyclerView list) {
    list.smoothScrollBy(0, 100000);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
  }

  @Test public void moreListsPageTenAtATimeAndOpenTheRow() {
    // 22 questions plus the newest one give 23 rows, in pages of 10, 10 and 3.
    for (int i = 0; i < 22; i++) {
      TestBackend.question(anna, anna, "java " + i, 1);
    }
    String newest = TestBackend.question(anna, anna, "java 22", 1).getObjectId();
    search("java");
    TestBackend.idle();
    SearchMoreActivity more = more(R.id.tv_questions_more);
    RecyclerView list = more.findViewById(R.id.recycler_search_more_view);
    assertEquals(10, rows(list));
    scrollToEnd(list);
    assertEquals(20, rows(list));
    TestBackend.stopTwiceAtTheEnd(list);
    scrollToEnd(list);
    scrollToEnd(list);
    assertEquals(23, rows(list));
    list.scrollToPosition(0);
    TestBackend.idle();
    // The first row after scrolling back is the newest question, created last, so results run
    // newest first.
    list.getChildAt(0).performClick();
    Intent detail = shadowOf(more).getNextStartedActivity();
    assertEquals(QuestionDetailActivity.class.getName(), detail.getComponent().getClassName());
    assertEquals(newest, detail.getStringExtra("key_question_id"));

    // In this test only anna matches Ann, so the people list has one row, and its click passes the
    // User as a serializable extra to the profile screen.
    search("Ann");
    TestBackend.idle();
    more = more(R.id.tv_persons_more);
    list = more.findViewById(R.id.recycler_search_more_view);
    assertEquals(1, rows(list));
    list.getChildAt(0).performClick();
    Intent profile = shadowOf(more).getNextStartedActivity();
    assertEquals(UserProfileActivity.class.getName(), profile.getComponent().getClassName());
    assertEquals(anna.getObjectId(), ((User) profile.getSerializableExtra("user")).getObjectId());
  }

  @Test public void failedSearchShowsToast() {
    TestBackend.goOffline();
    search("Ann");
    TestBackend.idle();
    assertEquals(search.getString(R.string.failed_to_load_data), ShadowToast.getTextOfLatestToast());
    assertEquals(View.GONE, shown(R.id.progressbar_loading));
    // The toast is reset so the next assertion sees a toast from the more screen's own load, not
    // the one left by the search.
    ShadowToast.reset();
    // The more screen is built directly with the keyword extra, so it runs its own search while
    // offline.
    Robolectric.buildActivity(SearchMoreActivity.class, new Intent(search, SearchMoreActivity.class)
        .putExtra("key_search_content", "Ann").putExtra("key_from_search", true)).setup();
    TestBackend.idle();
    assertEquals(search.getString(R.string.failed_to_load_data), ShadowToast.getTextOfLatestToast());
  }
}
