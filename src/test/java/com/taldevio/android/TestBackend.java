/*
 * Helpers for Robolectric tests that need backend data. Each test calls start first, then makes
 * rows with user and question, which save and idle so the rows exist, with object ids, on return.
 * signIn, goOffline and stopTwiceAtTheEnd set up the app state or scroll events a screen test
 * needs.
 */
package com.taldevio.android;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.taldevio.android.data.model.Question;
import com.taldevio.android.data.model.User;
import com.taldevio.android.util.PreferenceUtils;
import com.taldevio.android.util.TimeFormatter;

import java.util.List;
import java.util.UUID;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.BmobObject;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * Test data made through the backend replacement, and the switches a test needs around it.
 */
public final class TestBackend {
  private TestBackend() {
  }

  /** A new, empty backend for this test. */
  public static void start() {
    // The random suffix gives every call an app key no earlier test has used.
    Bmob.initialize(RuntimeEnvironment.getApplication(), "test-" + UUID.randomUUID());
  }

  /** Runs what is due on the main thread, where the backend answers. */
  public static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  public static <T extends BmobObject> T save(T object) {
    object.save(new SaveListener<String>() {
      @Override public void done(String objectId, BmobException e) {
        if (e != null) {
          // A failed save fails the test; the error is thrown while idle runs the callback.
          throw new AssertionError(e);
        }
      }
    });
    idle();
    return object;
  }

  public static User user(String name) {
    User user = new User();
    user.setUserName(name);
    // The openid is derived from the name, so two users with the same name share an openid.
    user.setOpenId("openid-" + name);
    return save(user);
  }

  public static Question question(User askUser, User answerUser, String content, int state) {
    Question question = new Question();
    question.setAskUser(askUser);
    question.setAnswerUser(answerUser);
    question.setQuesContent(content);
    question.setState(state);
    question.setAskTime(TimeFormatter.getCurrentTime());
    return save(question);
  }

  /** Signs the user in, as MainActivity does when LoginActivity answers 100. */
  public static void signIn(User user) {
    // Stores the object id under the key the app reads as the signed-in user; tests call this
    // before building MainActivity.
    PreferenceUtils.putString(RuntimeEnvironment.getApplication(), "key_is_logined",
        user.getObjectId());
  }

  /** The device loses its network: the backend's requests fail from now on. */
  public static void goOffline() {
    ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
        .getSystemService(Context.CONNECTIVITY_SERVICE);
    // With no active network, NetworkUtils.isNetworkAvailable returns false.
    shadowOf(manager).setActiveNetworkInfo(null);
  }

  /** Scrolls to the list's end, where scrolling stops twice before anything else runs. */
  public static void stopTwiceAtTheEnd(RecyclerView list) {
    // Scrolls far past any test list's height; RecyclerView stops the scroll at the list's end.
    list.scrollBy(0, 100000);
    // Read by reflection from RecyclerView's private field, so the first added scroll listener can
    // be called directly. It is called twice in a row with no looper idle between, so no request
    // it starts can answer in the meantime.
    List<RecyclerView.OnScrollListener> listeners =
        ReflectionHelpers.getField(list, "mScrollListeners");
    for (int i = 0; i < 2; i++) {
      listeners.get(0).onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);
    }
  }
}
