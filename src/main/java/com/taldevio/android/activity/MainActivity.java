/*
 * Keeps the signed-in user in memory by reading the stored object id and asking UserRepository for
 * that user, and reloads it after each sign-in or change reported by the screens it opens. Menu
 * items that need a user open LoginActivity first while user is null; otherwise they pass the user
 * as a serializable extra. The screens report back through their result codes, and
 * onActivityResult acts on those codes alone, never on the request codes.
 */
package com.taldevio.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import com.taldevio.android.adapter.TabPagerAdapter;
import com.taldevio.android.cn.R;
import com.taldevio.android.data.model.User;
import com.taldevio.android.data.source.UserLoadListener;
import com.taldevio.android.data.source.UserRepository;
import com.taldevio.android.util.PreferenceUtils;

import java.util.List;

/**
 * Main screen: the hot questions and people tabs, and a menu leading to search, the signed-in
 * user's lists and profile, and the about screen. The signed-in user's object id is stored under
 * key_is_logined when LoginActivity answers 100.
 */
public class MainActivity extends BaseToolbarActivity implements UserLoadListener {

  private ViewPager viewPager;
  /**
   * The signed-in user, loaded from the backend; null while nobody is signed in.
   */
  private User user;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    // The main screen is the root, so it shows no up arrow.
    setHomeUpEnabled(false);
    viewPager = (ViewPager) findViewById(R.id.view_pager);
    viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(),
        new String[] { getString(R.string.tab_hot), getString(R.string.tab_person) }));
    loadUser();
  }

  private void loadUser() {
    // A null id means nobody has signed in; user then stays null and the menu sends the user to
    // sign in.
    String userId = PreferenceUtils.getString(this, "key_is_logined", null);
    if (userId != null) {
      UserRepository userRepository = new UserRepository();
      userRepository.setLoadListener(this);
      userRepository.loadUser(userId);
    }
  }

  @Override public void onUsersLoaded(List<User> result) {
    // The lookup is by a single id, so the first result is taken as the user.
    user = result.get(0);
  }

  /**
   * A failed load leaves user as it was, so the menu items still open the sign-in screen if it was
   * null.
   */
  @Override public void onLoadError() {
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_main, menu);
    return true;
  }

  /**
   * The user's lists and profile need a signed-in user; without one the sign-in screen opens.
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    if (id == R.id.action_search) {
      startActivity(new Intent(this, SearchActivity.class));
    } else if (id == R.id.action_about) {
      startActivity(new Intent(this, AboutActivity.class));
    } else if (id == R.id.action_my_ask || id == R.id.action_my_answer
        || id == R.id.action_my_listen || id == R.id.action_edit_profile) {
      if (user == null) {
        startActivityForResult(new Intent(this, LoginActivity.class), 0);
      } else if (id == R.id.action_edit_profile) {
        startActivityForResult(new Intent(this, EditProfileActivity.class).putExtra("user", user), 2);
      } else {
        Intent intent = new Intent(this, MyCommonActivity.class);
        intent.putExtra("user", user);
        // The list kind goes over as 10, 20 or 30, the same modes QuestionListLoader takes for
        // asked, put to the user and listened.
        intent.putExtra("key_from_mine", id == R.id.action_my_ask ? 10
            : id == R.id.action_my_answer ? 20 : 30);
        startActivityForResult(intent, 1);
      }
    } else {
      return super.onOptionsItemSelected(item);
    }
    return true;
  }

  /**
   * 100 signs in, 200 and the answers list's 20 reload the user, and the lists' 10 and 30 lead
   * to asking (the people tab) and to listening (the hot questions tab).
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == 100) {
      // The result intent must carry user_object_id; it is stored under the key that loadUser and
      // the other screens read, so later launches start signed in.
      PreferenceUtils.putString(this, "key_is_logined", data.getStringExtra("user_object_id"));
      loadUser();
    } else if (resultCode == 200 || resultCode == 20) {
      loadUser();
    } else if (resultCode == 10) {
      viewPager.setCurrentItem(1);
    } else if (resultCode == 30) {
      viewPager.setCurrentItem(0);
    }
  }
}
