/*
 * Checks the app's data-layer requests against the in-process backend that TestBackend starts:
 * each test seeds users and questions, runs requests, then reads what came back. One Rec stands in
 * for every callback and listener, so every request reports into the same recorder. Rec.get calls
 * idle before reading, so queued answers are delivered first. A success overwrites got while a
 * failure only counts, so a test reads the latest success, and the offline test can count failures
 * while got stays null.
 */
package com.taldevio.android.data;

import static com.taldevio.android.TestBackend.*;
import static org.junit.Assert.*;

import android.net.Uri;

import com.taldevio.android.data.api.*;
import com.taldevio.android.data.model.Question;
import com.taldevio.android.data.model.User;
import com.taldevio.android.data.source.*;

import java.io.File;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
  /**
   * Success methods keep their argument in got, or "ok" for a save that carries no value; failure
   * methods only add to fails, so got still holds the last success after a failure.
   */
  static class Rec implements QuestionCallback, QuestionListCallback, SaveCallback, LoginCallback,
      AskQuestionCallback, SearchListener<Object>, QuestionLoadListener, UserLoadListener,
      UserCallback {
    Object got;
    int fails;
    public void onQuestionLoaded(Question q) { got = q; }
    public void onQuestionsLoaded(List<Question> l) { got = l; }
    public void onSaveSuccess() { got = "ok"; }
    public void onLoginSuccess(String id) { got = id; }
    public void onSuccess(String id) { got = id; }
    public void onSearchSuccess(List<Object> l) { got = l; }
    public void onUsersLoaded(List<User> l) { got = l; }
    public void onProfileSaved(User u) { got = u; }
    public void onQuestionFailed() { fails++; }
    public void onQuestionsFailed() { fails++; }
    public void onSaveFailed() { fails++; }
    public void onLoginFailed() { fails++; }
    public void onFailure() { fails++; }
    public void onSearchFailed() { fails++; }
    public void onLoadError() { fails++; }
    public void onProfileFailed() { fails++; }

    <T> T get() { idle(); return (T) got; }
    /**
     * Joins the latest list's user names or, for any other element, question contents, so a list
     * of ann then bob gives "ann bob"; trim drops the leading space, and a result that is not a
     * list fails the cast.
     */
    String names() {
      String s = "";
      for (Object o : (List<?>) get()) {
        s += " " + (o instanceof User ? ((User) o).getUserName() : ((Question) o).getQuesContent());
      }
      return s.trim();
    }
  }

  Rec rec = new Rec();
  User ann;
  User bob;

  @Before public void setUp() {
    start();
    ann = user("ann");
    bob = user("bob");
  }

  PlayRecordSaver saver() {
    PlayRecordSaver saver = new PlayRecordSaver();
    saver.setCallback(rec);
    return saver;
  }

  QuestionListLoader lists(User user) {
    QuestionListLoader loader = new QuestionListLoader(user);
    loader.setCallback(rec);
    return loader;
  }

  /**
   * A failed load leaves got alone, so this then returns whatever the previous success stored.
   */
  Question load(String id) {
    saver().load(id);
    return rec.get();
  }

  /**
   * Eleven answered questions and one in state 0: hot pages hold ten, newest first, and leave the
   * waiting one out, so offset 0 gives q10 to q1 and offset 10 gives only q0.
   */
  @Test public void pagesOfTenFromTheOffset() {
    for (int i = 0; i < 11; i++) {
      question(ann, bob, "q" + i, 1);
      user("u" + i);
    }
    question(ann, bob, "waiting", 0);
    QuestionRepository hot = new QuestionRepository();
    hot.setLoadListener(rec);
    hot.loadPage(0);
    assertEquals("q10 q9 q8 q7 q6 q5 q4 q3 q2 q1", rec.names());
    hot.loadPage(10);
    assertEquals("q0", rec.names());
    // Thirteen users newest first run u10 to u0, then bob and ann; offset 10 takes the last three.
    UserRepository people = new UserRepository();
    people.setLoadListener(rec);
    people.loadPage(10);
    assertEquals("u0 bob ann", rec.names());
    // ann asked all twelve questions, the waiting one too, so newest first they run waiting, q10
    // down to q0, and offset 9 leaves q2, q1, q0.
    lists(ann).load(9, 10);
    assertEquals("q2 q1 q0", rec.names());
  }

  /**
   * The second argument of load picks the list: 10 for questions the user asked, 20 for questions
   * put to the user, 30 for questions the user listened to; question takes the asker first and the
   * answerer second.
   */
  @Test public void listModesAskedPutToUserAndListened() {
    question(ann, bob, "asked", 0);
    question(bob, ann, "toMe", 0);
    saver().save(question(bob, user("cy"), "heard", 1), ann);
    idle();
    lists(ann).load(0, 10);
    assertEquals("asked", rec.names());
    lists(ann).load(0, 20);
    assertEquals("toMe", rec.names());
    lists(ann).load(0, 30);
    assertEquals("heard", rec.names());
  }

  /**
   * Both searches start before either result is read, and each must still reach the listener set
   * when it began. Matching is by containment, so "ann" finds anna and ann, newest first.
   */
  @Test public void eachSearchAnswersTheListenerSetWhenItStarted() {
    user("anna");
    question(bob, ann, "how to cook", 1);
    question(bob, ann, "cooking rice", 0);
    Rec persons = new Rec();
    SearchApi api = new SearchApi();
    api.setListener(persons);
    api.searchPersons("ann", 3, 0);
    api.setListener(rec);
    api.searchQuestions("cook", 3, 0);
    assertEquals("anna ann", persons.names());
    assertEquals("cooking rice how to cook", rec.names());
    // The third argument skips results: skipping one of "cooking rice", "how to cook" leaves "how
    // to cook", whatever the question's state.
    api.searchQuestions("cook", 10, 1);
    assertEquals("how to cook", rec.names());
  }

  @Test public void signInFindsOrCreatesTheUserOfTheOpenId() {
    ThirdPartyLoginService login = new ThirdPartyLoginService();
    login.setCallback(rec);
    login.login("openid-bob", "", "", "");
    assertEquals(bob.getObjectId(), rec.get());
    login.login("new", "Dee", "icon", "t");
    String id = rec.get();
    // The same open id must sign in as the same user and create no second one, so the list holds
    // only Dee, bob and ann.
    login.login("new", "Dee", "icon", "t");
    assertEquals(id, rec.get());
    UserRepository users = new UserRepository();
    users.setLoadListener(rec);
    users.loadPage(0);
    assertEquals("Dee bob ann", rec.names());
  }

  @Test public void askAnswerListenAndTimeOut() throws Exception {
    AskQuestionRequest ask = new AskQuestionRequest();
    ask.setCallback(rec);
    // askQuestion takes the answerer before the asker: bob answers ann's question, which starts in
    // state 0 at price 2.5.
    ask.askQuestion(bob, ann, "why?", true, 2.5);
    Question q = load(rec.<String>get());
    assertEquals("why? 0 2.5 ann bob", q.getQuesContent() + " " + q.getState() + " "
        + q.getQuesPrice() + " " + q.getAskUser().getUserName() + " " + q.getAnswerUser().getUserName());

    File voice = File.createTempFile("voice", ".aac");
    AnswerUploader up = new AnswerUploader();
    up.setCallback(rec);
    up.upload(q, voice.getPath(), 7);
    assertEquals("ok", rec.get());
    q = load(q.getObjectId());
    assertEquals("1 7 1", q.getState() + " " + q.getVoiceTime() + " " + q.getAnswerUser().getAnswerQuesNum());
    assertTrue(new File(Uri.parse(q.getQuesVoiceURL()).getPath()).isFile());

    // ann's first listen raises the count to 1; the same user listening again must leave it at 1
    // in both the returned question and the stored row.
    saver().save(q, ann);
    q = rec.get();
    assertEquals(1, q.getListenerNum());
    saver().save(q, ann);
    assertEquals(1, rec.<Question>get().getListenerNum());
    assertEquals(1, load(q.getObjectId()).getListenerNum());

    new QuestionStateUpdater().updateState(question(ann, bob, "old", 0), 3);
    lists(ann).load(0, 10);
    assertEquals(3, rec.<List<Question>>get().get(0).getState());
  }

  /**
   * Both copies are loaded before any listen and carry the same count; adding one to each copy
   * would store 1 twice, while adding to the stored row gives 2.
   */
  @Test public void eachListenAddsOneToTheStoredCountNotToAStaleCopy() {
    Question q = question(ann, bob, "heard", 1);
    Question carlCopy = load(q.getObjectId());
    Question danCopy = load(q.getObjectId());
    User carl = user("carl");
    saver().save(danCopy, user("dan"));
    idle();
    saver().save(carlCopy, carl);
    idle();
    assertEquals(2, load(q.getObjectId()).getListenerNum());
  }

  /**
   * Thirteen requests, each expected to reach its failure method once and no success method: two
   * pages, loadUser, updateUser, two lists, two searches, login, ask, upload, and the saver's load
   * and save.
   */
  @Test public void offlineEveryRequestReachesItsFailureMethod() {
    goOffline();
    QuestionRepository hot = new QuestionRepository();
    hot.setLoadListener(rec);
    hot.loadPage(0);
    UserRepository users = new UserRepository();
    users.setLoadListener(rec);
    users.loadPage(0);
    users.loadUser(ann.getObjectId());
    users.updateUser(ann, rec);
    lists(ann).load(0, 20);
    lists(ann).load(0, 30);
    SearchApi search = new SearchApi();
    search.setListener(rec);
    search.searchPersons("", 3, 0);
    search.searchQuestions("", 3, 0);
    ThirdPartyLoginService login = new ThirdPartyLoginService();
    login.setCallback(rec);
    login.login("o", "", "", "");
    AskQuestionRequest ask = new AskQuestionRequest();
    ask.setCallback(rec);
    ask.askQuestion(bob, ann, "q", false, 1);
    AnswerUploader up = new AnswerUploader();
    up.setCallback(rec);
    up.upload(new Question(), "/none", 1);
    saver().load("x");
    saver().save(new Question(), ann);
    assertNull(rec.get());
    assertEquals(13, rec.fails);
  }
}
