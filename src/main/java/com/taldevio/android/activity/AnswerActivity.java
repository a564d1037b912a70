/*
 * Lets the user record, replay, re-record and send a voice answer to a question whose id comes
 * from the intent. onCreate binds the views, then asks PlayRecordSaver to load the question, with
 * AnswerLoadCallback receiving the result. Tapping the voice image checks permissions and then
 * runs handleRecordAction, which uses the isRecording and hasRecording flags to start recording,
 * stop it or replay it. One java.util.Timer drives AnswerTimerTask once a second during recording
 * and playback, and the helper listener classes are all built with this activity. Sending first
 * checks that the temp answer file exists, then uploads it with recordedSeconds as the answer
 * length.
 */
package com.taldevio.android.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.taldevio.android.cn.R;
import com.taldevio.android.data.api.AnswerUploader;
import com.taldevio.android.data.api.PlayRecordSaver;
import com.taldevio.android.data.model.Question;
import com.taldevio.android.util.AudioPlayer;
import com.taldevio.android.util.AudioRecorder;
import com.taldevio.android.util.FileUtils;

import java.util.Timer;
import java.util.TimerTask;

public class AnswerActivity extends BaseToolbarActivity implements View.OnClickListener {

  /**
   * Holds the loaded question. The voice-button tap reads its state and the upload sends it, so it
   * must be non-null before either happens.
   */
  Question question;

  ImageView questionerImage;
  TextView questionerName;
  TextView costText;
  TextView questionText;
  TextView recordingStatusText;
  TextView sendButton;
  TextView restartButton;
  TextView recordingProgressText;
  TextView answeredTimeText;
  ImageView recordingVoiceView;
  RelativeLayout progressLayout;
  private TextView refuseButton;

  /**
   * These two flags choose the next action in handleRecordAction, and stopRecording sets them to
   * "not recording, has a recording".
   */
  boolean isRecording;
  boolean hasRecording;
  /**
   * Sent with the upload as the answer length, and copied into playbackSeconds before every
   * replay.
   */
  int recordedSeconds = 0;
  int playbackSeconds = 0;

  private Timer playTimer;
  private TimerTask playTimerTask;
  final Handler answerHandler = new AnswerHandler(this);

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_answer);
    initViews();
    loadQuestion();
  }

  private void initViews() {
    questionerImage = (ImageView) findViewById(R.id.img_questioner);
    questionerName = (TextView) findViewById(R.id.tv_questioner_name);
    costText = (TextView) findViewById(R.id.tv_cost);
    questionText = (TextView) findViewById(R.id.tv_question);
    recordingStatusText = (TextView) findViewById(R.id.tv_recording_status);
    sendButton = (TextView) findViewById(R.id.tv_answer_send);
    refuseButton = (TextView) findViewById(R.id.btn_refuse_answer);
    restartButton = (TextView) findViewById(R.id.tv_answer_restart);
    recordingProgressText = (TextView) findViewById(R.id.tv_recording_progress);
    answeredTimeText = (TextView) findViewById(R.id.tv_answered_time);
    recordingVoiceView = (ImageView) findViewById(R.id.img_recording_voice);
    progressLayout = (RelativeLayout) findViewById(R.id.rl_progressbar);
    recordingVoiceView.setOnClickListener(this);
    sendButton.setOnClickListener(this);
    restartButton.setOnClickListener(this);
    refuseButton.setOnClickListener(this);
  }

  private void loadQuestion() {
    // A missing extra yields null, which is passed to load as is.
    String key = getIntent().getStringExtra("key_question_id");
    PlayRecordSaver loader = new PlayRecordSaver();
    loader.setCallback(new AnswerLoadCallback(this));
    loader.load(key);
  }

  /**
   * 开始录音计时器
   */
  final void startTimer() {
    // A cancelled Timer cannot be scheduled again, and a TimerTask can be scheduled only once.
    // Cancelling first leaves both fields null, so fresh objects are always built below.
    cancelTimer();
    if (playTimer == null) {
      playTimer = new Timer();
    }
    if (playTimerTask == null) {
      playTimerTask = new AnswerTimerTask(this);
    }
    if (playTimer != null && playTimerTask != null) {
      // The first tick comes after 1000 ms and then one every 1000 ms, all on the Timer's own
      // background thread, not the UI thread.
      playTimer.schedule(playTimerTask, 1000, 1000);
    }
  }

  /**
   * 取消录音计时器
   */
  final void cancelTimer() {
    // Nulling the fields lets startTimer build new objects, and makes a repeat call do nothing.
    if (playTimer != null) {
      playTimer.cancel();
      playTimer = null;
    }

    if (playTimerTask != null) {
      playTimerTask.cancel();
      playTimerTask = null;
    }
  }

  /**
   * 停止录音
   */
  final void stopRecording() {
    AudioRecorder.getInstance().stopRecording();
    // Restart and send become usable only once a recording exists. The icon switches to play, so
    // the next tap replays the recording.
    restartButton.setEnabled(true);
    sendButton.setEnabled(true);
    recordingStatusText.setText(R.string.recording_play);
    recordingVoiceView.setBackgroundResource(R.drawable.ic_answer_play);
    isRecording = false;
    hasRecording = true;
    // Stops the per-second count; recordedSeconds keeps its last value for upload and replay.
    cancelTimer();
  }

  /**
   * 开始录音
   */
  private void startRecording() {
    // The callback is set before starting so that no recorder event is missed.
    AudioRecorder.getInstance().setCallback(new AnswerRecordListener(this));
    AudioRecorder.getInstance().startRecording();
  }

  /**
   * 播放录音
   */
  private void playRecording() {
    recordingStatusText.setText(R.string.recording_playing);
    recordingVoiceView.setBackgroundResource(R.drawable.ic_answer_stop);
    // The same per-second timer runs while the file plays.
    startTimer();
    // Plays the file at the recorder's output path; the completion and error listeners both get
    // this activity.
    AudioPlayer.play(AudioRecorder.getInstance().getOutputPath(),
        new AnswerCompletionListener(this),
        new AnswerPlayErrorListener(this));
  }

  /**
   * 获取录音权限
   */
  private void checkRecordPermission() {
    // Both permissions are needed. If either is missing, both are requested together under code
    // 10, which onRequestPermissionsResult matches.
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
        != PackageManager.PERMISSION_GRANTED
        || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        != PackageManager.PERMISSION_GRANTED) {
      ActivityCompat.requestPermissions(
          this, new String[] { Manifest.permission.RECORD_AUDIO,
              Manifest.permission.WRITE_EXTERNAL_STORAGE }, 10);
    } else {
      handleRecordAction();
    }
  }

  /**
   * 开始/停止/播放录音
   */
  private void handleRecordAction() {
    // Neither flag set starts recording, recording alone stops it, and a finished recording
    // replays. If both flags are true, nothing happens.
    if (!isRecording && !hasRecording) {
      startRecording();
    } else if (isRecording && !hasRecording) {
      stopRecording();
    } else if (!isRecording && hasRecording) {
      // Playback counts down from the recorded length, e.g. 3 recorded seconds set playbackSeconds
      // to 3 before each replay.
      playbackSeconds = recordedSeconds;// 重置这次回答剩余次数
      playRecording();
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // All three steps share one try block, so an exception in one skips the rest and is only
    // printed.
    try {
      cancelTimer();
      AudioPlayer.stop();
      AudioRecorder.getInstance().stopRecording();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (requestCode == 10) {
      // Results come back in request order: [0] is audio and [1] is storage. An empty array, as
      // when the request is cancelled, fails the length check and shows the denied notice.
      if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
          && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
        handleRecordAction();
      } else {
        Toast.makeText(this, R.string.notice_permission_denied, Toast.LENGTH_SHORT).show();
      }
    }
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.img_recording_voice://点击语音按钮的操作
        // Only state 0 allows recording; any other state shows the expired notice.
        if (question.getState() == 0) {
          checkRecordPermission();
        } else {
          Toast.makeText(this, R.string.notice_question_expired, Toast.LENGTH_SHORT).show();
        }
        break;
      case R.id.tv_answer_restart://重新录音
        // Re-recording needs a confirmation. Cancel goes to DismissDialogListener and confirm goes
        // to ResetRecordingListener.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.rerecording_title);
        builder.setMessage(R.string.rerecording_message);
        builder.setNegativeButton(R.string.btn_cancel, new DismissDialogListener(this));
        builder.setPositiveButton(R.string.btn_sure, new ResetRecordingListener(this));
        builder.create().show();
        break;
      case R.id.tv_answer_send://发送录音，开始上传
        // Sending needs the temp file answer_temp.aac. The progress overlay is shown before the
        // upload starts.
        if (FileUtils.fileExists("answer_temp.aac")) {
          progressLayout.setVisibility(View.VISIBLE);
          uploadAnswer();
        } else {
          Toast.makeText(this, R.string.failed_to_load_data, Toast.LENGTH_SHORT).show();
        }
        break;
    }
  }

  /**
   * 上传语音
   */
  private void uploadAnswer() {
    AnswerUploader answerUploader = new AnswerUploader();
    answerUploader.setCallback(new AnswerSaveCallback(this));
    // Uploads the same file name resolved under the app file path, with the recorded length in
    // seconds; AnswerSaveCallback handles the result.
    answerUploader.upload(question, FileUtils.getAppFilePath("answer_temp.aac"),
        recordedSeconds);
  }

  @Override protected void onPause() {
    super.onPause();
    com.b.a.b_2.a(this);
  }

  @Override protected void onResume() {
    super.onResume();
    com.b.a.b_2.b(this);
  }
}
