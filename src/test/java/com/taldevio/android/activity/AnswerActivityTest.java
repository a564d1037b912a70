/*
 * Drives AnswerActivity for a waiting question that one test user asked another. It covers loading
 * and display, recording with a seconds counter, playback, re-recording, permission and state
 * refusals, recorder failure, sending and offline failures. Each helper clicks or opens and then
 * idles the main looper, so backend answers and posted UI updates land before the assertions.
 */
package com.taldevio.android.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaRecorder;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.taldevio.android.TestBackend;
import com.taldevio.android.cn.R;
import com.taldevio.android.data.model.Question;
import com.taldevio.android.util.AudioRecorder;
import com.taldevio.android.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import cn.bmob.v3.BmobQuery;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AnswerActivityTest {
  /**
   * Both permissions are granted in setUp; the denial test revokes them.
   */
  private static final String[] PERMISSIONS =
      { Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE };
  private Question question;
  private AnswerActivity activity;

  /**
   * Shadow for MediaRecorder whose start always throws. It keeps its own instance in last so a
   * test can check afterwards that the recorder was released. It is active only in a test whose
   * Config names it.
   */
  @Implements(MediaRecorder.class)
  public static class BrokenRecorder extends ShadowMediaRecorder {
    static ShadowMediaRecorder last;

    @Implementation protected void start() {
      last = this;
      throw new IllegalStateException();
    }
  }

  @Before public void setUp() {
    TestBackend.start();
    // State 0: the question is still waiting, so it can be answered.
    question = TestBackend.question(TestBackend.user("alice"), TestBackend.user("bob"), "Why?", 0);
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
  }

  private void open() {
    // The activity finds its question by the object id in the key_question_id extra.
    activity = Robolectric.buildActivity(AnswerActivity.class,
        new Intent().putExtra("key_question_id", question.getObjectId())).setup().get();
    TestBackend.idle();
  }

  private void click(int id) {
    activity.findViewById(id).performClick();
    TestBackend.idle();
  }

  private String text(int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  private String status() {
    return text(R.id.tv_recording_status);
  }

  /**
   * Polls up to 40 times, 100 ms of real time apart and about four seconds in all, idling between
   * checks. If the text never matches, the final assert reports the text that was shown.
   */
  private void waitForCounter(String shown) throws Exception {
    for (int i = 0; i < 40 && !text(R.id.tv_recording_progress).equals(shown); i++) {
      Thread.sleep(100);
      TestBackend.idle();
    }
    assertEquals(shown, text(R.id.tv_recording_progress));
  }

  /**
   * One tap starts recording, the counter reaching 1" marks one second, and a second tap stops.
   */
  private void recordOneSecond() throws Exception {
    click(R.id.img_recording_voice);
    waitForCounter("1\"");
    click(R.id.img_recording_voice);
  }

  /**
   * Sending reads this file, so tests create it, empty, after recording; an empty file is enough
   * for the upload to succeed.
   */
  private void writeRecording() throws Exception {
    File file = new File(FileUtils.getAppFilePath("answer_temp.aac"));
    file.getParentFile().mkdirs();
    new FileOutputStream(file).close();
  }

  private void press(int button) {
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
    TestBackend.idle();
  }

  @Test public void showsTheQuestionAskerPriceAndTime() {
    question.setQuesPrice(2.5);
    // Saved before open so the loaded copy carries the price.
    question.update(e -> { });
    open();
    assertEquals("alice", text(R.id.tv_questioner_name));
    assertEquals("$2.50", text(R.id.tv_cost));
    assertEquals("Why?", text(R.id.tv_question));
    // Asked moments ago, so the relative time mentions seconds.
    assertTrue(text(R.id.tv_answered_time).contains("second"));
  }

  private int sendColor() {
    // The send button's current background drawable is a ColorDrawable, and its color tells the
    // enabled state from the disabled one.
    return ((ColorDrawable) activity.findViewById(R.id.tv_answer_send).getBackground().getCurrent())
        .getColor();
  }

  @Test public void recordsStopsAndPlaysBackWithItsOwnCounter() throws Exception {
    open();
    int disabledColor = sendColor();
    recordOneSecond();
    assertEquals("Tap to play", status());
    assertTrue(activity.findViewById(R.id.tv_answer_send).isEnabled());
    assertNotEquals(disabledColor, sendColor());
    // Registers a 1500 ms duration with no prepare delay for the recorder's output path, so the
    // shadow player can play it.
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AudioRecorder.getInstance().getOutputPath()),
        new ShadowMediaPlayer.MediaInfo(1500, 0));
    click(R.id.img_recording_voice);
    assertEquals("Playing", status());
    // Playback runs its own counter from 0". After 1500 ms of looper time playback completes and
    // the counter shows the recorded length again.
    waitForCounter("0\"");
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    assertEquals("Tap to play", status());
    assertEquals("1\"", text(R.id.tv_recording_progress));
  }

  @Test public void reRecordAsksFirstThenResets() throws Exception {
    open();
    recordOneSecond();
    click(R.id.tv_answer_restart);
    // Negative keeps the recording: the dialog closes and the counter still shows one second.
    press(AlertDialog.BUTTON_NEGATIVE);
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
    assertEquals("Tap to play", status());
    assertEquals("1\"", text(R.id.tv_recording_progress));
    click(R.id.tv_answer_restart);
    // Positive discards the recording: the counter goes back to 0" and send is disabled.
    press(AlertDialog.BUTTON_POSITIVE);
    assertEquals("Tap to record", status());
    assertEquals("0\"", text(R.id.tv_recording_progress));
    assertFalse(activity.findViewById(R.id.tv_answer_send).isEnabled());
  }

  @Test public void deniedPermissionOrAnsweredQuestionRecordsNothing() {
    shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(PERMISSIONS);
    open();
    click(R.id.img_recording_voice);
    // Tapping without permissions requests them with code 10 instead of recording.
    assertEquals(10, shadowOf(activity).getLastRequestedPermission().requestCode);
    // -1 is PackageManager.PERMISSION_DENIED, given here for both permissions.
    activity.onRequestPermissionsResult(10, PERMISSIONS, new int[] { -1, -1 });
    assertEquals("Permission denied", ShadowToast.getTextOfLatestToast());
    // Reopened as answered, state 1, a tap shows the state notice and recording does not start.
    question.setState(1);
    question.update(e -> { });
    open();
    click(R.id.img_recording_voice);
    assertEquals("This question can no longer be answered", ShadowToast.getTextOfLatestToast());
    assertEquals("Tap to record", status());
  }

  @Config(shadows = BrokenRecorder.class)
  @Test public void recorderFailureShowsNotice() {
    open();
    click(R.id.img_recording_voice);
    assertEquals("Cannot record, check the microphone", ShadowToast.getTextOfLatestToast());
    assertEquals("Tap to record", status());
    // The failed start must still release the recorder.
    assertEquals(ShadowMediaRecorder.STATE_RELEASED, BrokenRecorder.last.getState());
  }

  @Test public void sendUploadsTheRecordingAndReturns20() throws Exception {
    open();
    recordOneSecond();
    writeRecording();
    click(R.id.tv_answer_send);
    assertEquals("Done", ShadowToast.getTextOfLatestToast());
    assertEquals(20, shadowOf(activity).getResultCode());
    assertTrue(activity.isFinishing());
    // Reads the row back from the backend to see what the send stored.
    new BmobQuery<Question>(Question.class).getObject(question.getObjectId(), (q, e) -> question = q);
    TestBackend.idle();
    assertEquals(1, question.getState());
    // The one-second recording is stored as voiceTime 1.
    assertEquals(1, question.getVoiceTime());
    assertTrue(question.getQuesVoiceURL().endsWith("answer_temp.aac"));
  }

  @Test public void failedLoadClosesTheScreen() {
    // Offline before open, so the question load fails and the screen closes itself.
    TestBackend.goOffline();
    open();
    assertEquals("Failed to load data", ShadowToast.getTextOfLatestToast());
    assertTrue(activity.isFinishing());
  }

  @Test public void sendWithoutFileOrOfflineKeepsTheScreen() throws Exception {
    open();
    // With no recording file, send fails with the load-error toast.
    new File(FileUtils.getAppFilePath("answer_temp.aac")).delete();
    click(R.id.tv_answer_send);
    assertEquals("Failed to load data", ShadowToast.getTextOfLatestToast());
    writeRecording();
    TestBackend.goOffline();
    click(R.id.tv_answer_send);
    assertEquals("Failed to load data", ShadowToast.getTextOfLatestToast());
    // After the failed upload the progress overlay is hidden again and the screen stays open for
    // another try.
    assertEquals(View.GONE, activity.findViewById(R.id.rl_progressbar).getVisibility());
    assertFalse(activity.isFinishing());
  }
}
