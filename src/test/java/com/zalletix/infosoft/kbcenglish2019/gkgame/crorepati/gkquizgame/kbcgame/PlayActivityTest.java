/*
 * Robolectric tests of the quiz screen, played through taps while the main looper's clock is moved
 * forward by hand. Every clip lasts 3 s, so waiting longer than that lets the sound-end callbacks
 * run; start waits 7 s for the first question, and answer waits 3 s for the blink plus 7 s more
 * after a right answer. option reads the answer letter of the question on screen to pick the right
 * button or a wrong one. The countdown ticks in real time, so the tests on it sleep and idle in
 * turn, and tearDown cancels it after each test.
 */
package com.zalletix.infosoft.kbcenglish2019.gkgame.crorepati.gkquizgame.kbcgame;

import static com.zalletix.infosoft.kbcenglish2019.gkgame.crorepati.gkquizgame.kbcgame.MainActivityTest.icon;
import static com.zalletix.infosoft.kbcenglish2019.gkgame.crorepati.gkquizgame.kbcgame.MainActivityTest.next;
import static com.zalletix.infosoft.kbcenglish2019.gkgame.crorepati.gkquizgame.kbcgame.MainActivityTest.shown;
import static com.zalletix.infosoft.kbcenglish2019.gkgame.crorepati.gkquizgame.kbcgame.MainActivityTest.tap;
import static com.zalletix.infosoft.kbcenglish2019.gkgame.crorepati.gkquizgame.kbcgame.MainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.zalletix.infosoft.kbcenglish2019.gkgame.crorepati.gkquizgame.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlayActivityTest {

    /**
     * Kept in A to D order, so an index into "ABCD" is also an index into this array.
     */
    static final int[] OPTIONS = {R.id.gkplans1, R.id.gkplans2, R.id.gkplans3, R.id.gkplans4};

    SharedPreferences prefs;
    ActivityController<PlayActivity> game;
    PlayActivity a;

    @Before
    public void setUp() {
        // The same preferences file that the game reads, and that it writes earnings and the
        // player name to.
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("kbcpref", Context.MODE_PRIVATE);
        // the device's part: each clip lasts 3 s
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    @After
    public void tearDown() {
        // the device ends the countdown thread with the process
        if (a != null) {
            // a is still null when a test fails before start returns, hence the check.
            a.gkcurtim.cancel();
        }
    }

    static void idle(long millis) {
        // Moves the main looper's clock forward and runs each task due by then; idle(0) runs only
        // what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts the game as the menu's Play does and waits for the first question. */
    PlayActivity start() {
        // Built without an intent, as the menu's Play starts it.
        game = Robolectric.buildActivity(PlayActivity.class).setup();
        a = game.get();
        // 7000 ms covers the delay before the first question appears.
        idle(7000);
        return a;
    }

    int option(boolean right) {
        // GKAns is a letter matched in either case: for "c", i is 2.
        int i = "ABCD".indexOf(a.gkquesansmodel.GKAns.toUpperCase());
        // The right button is OPTIONS[i]; a wrong one is the next button round, so for "D" (i is
        // 3) the wrong pick is OPTIONS[0], option A.
        return OPTIONS[right ? i : (i + 1) % 4];
    }

    /** Taps an option and waits for its blink and, for a right one, the next question. */
    void answer(boolean right) {
        tap(a, option(right));
        // 3000 ms lets the tapped option's blink finish.
        idle(3000);
        if (right) {
            // A right answer also needs the 7000 ms wait before the next question shows.
            idle(7000);
        }
    }

    boolean chequeShown() {
        // The result is up when the won popup is visible and the question header is hidden.
        return shown(a, R.id.gkpluserwonpopup) && !shown(a, R.id.gkplhed);
    }

    @Test
    public void questionFromTheDatabaseAppearsAfterSevenSeconds() {
        start();
        // the countdown starts at 30 and ticks each real second
        int left = Integer.parseInt(text(a, R.id.gkplqstmr));
        // One second may already have ticked by the time the text is read.
        assertTrue(left == 30 || left == 29);
        List<String> questions = new ArrayList<>();
        for (QuestionModel q : new DBUtils(a).getQuesAns()) {
            questions.add(q.GKQuesname + "|" + q.GKOpt1 + "|" + q.GKOpt2 + "|" + q.GKOpt3 + "|" + q.GKOpt4);
        }
        // At least 13 questions, one for each step of a full game.
        assertTrue(questions.size() >= 13);
        String shownQuestion = text(a, R.id.gkplmytxques);
        for (int i = 0; i < 4; i++) {
            // substring(3) drops the "A. " style prefix that the next line checks, so the joined
            // text can match a database row.
            shownQuestion += "|" + text(a, OPTIONS[i]).substring(3);
            assertTrue(text(a, OPTIONS[i]).startsWith("ABCD".charAt(i) + ". "));
        }
        // The question and its four options must all come from one and the same row.
        assertTrue(shownQuestion, questions.contains(shownQuestion));
        assertTrue(shown(a, R.id.gkpllay1optlay) && shown(a, R.id.gkpllay2optlay));
        assertEquals("Current Question Number : 1", text(a, R.id.gkplcurques));
        // All five lifelines start enabled.
        for (int id : new int[]{R.id.gkplhalfans, R.id.gkpldrctans, R.id.gkplaudans, R.id.gkplchngqs, R.id.gkplgv2ans}) {
            assertTrue(a.findViewById(id).isEnabled());
        }
    }

    @Test
    public void rightAnswerClimbsTheLadder() {
        start();
        // An array, so that the lambda can set the flag.
        final boolean[] ladderShown = {false};
        a.findViewById(R.id.gkpllifelinelay).addOnLayoutChangeListener(
                (v, l, t, r, b, ol, ot, or, ob) -> ladderShown[0] = true);
        answer(true);
        // A layout change on the ladder after the answer shows that it was laid out again.
        assertTrue("the ladder slides in again", ladderShown[0]);
        // The first rung of the ladder turns to its active icon.
        assertEquals(R.drawable.gkamount1active, icon(a, R.id.gkplpdv1));
        assertFalse(chequeShown());
        assertEquals("Current Question Number : 2", text(a, R.id.gkplcurques));
        // The first right answer is worth 5000.
        assertEquals("Total Earning : 5000", text(a, R.id.gkplmyicm));
    }

    @Test
    public void wrongAnswerShowsChequeAndAddsThePrize() {
        // Seeded so the test can check that the prize is added to the saved total: 1000 + 5000 =
        // 6000.
        prefs.edit().putString("totalearning", "1000").commit();
        start();
        answer(true);
        answer(false);
        assertTrue(chequeShown());
        // A wrong second answer still pays the 5000 won on the first.
        assertEquals("Amount : \u20b9 5000", text(a, R.id.tv_playeramount));
        assertEquals("6000", prefs.getString("totalearning", null));
    }

    @Test
    public void wrongFirstAnswerWinsNothing() {
        prefs.edit().putString("totalearning", "1000").commit();
        start();
        answer(false);
        assertTrue(chequeShown());
        assertEquals("Amount : \u20b9 0", text(a, R.id.tv_playeramount));
        // Nothing was won, so the saved total stays as seeded.
        assertEquals("1000", prefs.getString("totalearning", null));
    }

    @Test
    public void thirteenRightAnswersWinTheTopPrize() {
        start();
        // Twelve right answers reach the thirteenth and last question.
        for (int i = 0; i < 12; i++) {
            answer(true);
        }
        assertEquals("Last Question", text(a, R.id.gkplcurques));
        // as on a device, the timer player throws once it is released
        shadowOf(a.gkmusicplyr2).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        answer(true);
        assertTrue(chequeShown());
        assertEquals("Amount : \u20b9 1 CRORE", text(a, R.id.tv_playeramount));
        // No earning was seeded, so the saved total equals the prize alone, ten million.
        assertEquals("10000000", prefs.getString("totalearning", null));
    }

    @Test
    public void countdownReachingZeroShowsCheque() throws InterruptedException {
        start();
        // as if 28 of the 30 seconds had passed
        a.toanswercnt = 2;
        // Up to 80 turns of 100 ms, about 8 s in all: the sleep lets the countdown thread tick,
        // and idle(0) runs whatever is then due on the main looper.
        for (int i = 0; i < 80 && !chequeShown(); i++) {
            Thread.sleep(100);
            idle(0);
        }
        assertTrue(chequeShown());
        // The timer text stops at 0.
        assertEquals("0", text(a, R.id.gkplqstmr));
    }

    @Test
    public void backToTheQuestionKeepsTheCountdown() throws InterruptedException {
        start();
        // Opens the audience panel, then goes back twice: the first press closes the panel and the
        // second opens the quit prompt.
        tap(a, R.id.gkplaudans);
        a.onBackPressed();
        a.onBackPressed();
        assertTrue(shown(a, R.id.gkplqtpopup));
        // Cancelling the prompt returns to the question.
        tap(a, R.id.canexitpop);
        // With 1 second left, the cheque must appear within the 5 s loop below, which shows the
        // countdown kept running through the panels.
        a.toanswercnt = 1;
        for (int i = 0; i < 50 && !chequeShown(); i++) {
            Thread.sleep(100);
            idle(0);
        }
        assertTrue(chequeShown());
    }

    @Test
    public void fiftyFiftyHidesTwoWrongOptionsAndWorksOnce() {
        start();
        tap(a, R.id.gkplhalfans);
        int hidden = 0;
        for (int id : OPTIONS) {
            hidden += shown(a, id) ? 0 : 1;
        }
        // Exactly two options are hidden, and the next line checks that the right one stays.
        assertEquals(2, hidden);
        assertTrue(shown(a, option(true)));
        // The lifeline's icon changes to its used form.
        assertEquals(R.drawable.gkoffer1press, icon(a, R.id.gkplhalfans));

        tap(a, R.id.gkplhalfans);
        // The toast uses a custom layout, read through its toasttext view.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toasttext);
        assertEquals("Already taken this lifeline", toast.getText().toString());
        hidden = 0;
        for (int id : OPTIONS) {
            hidden += shown(a, id) ? 0 : 1;
        }
        // A second tap hides no further option.
        assertEquals(2, hidden);
    }

    @Test
    public void expertGivesTheAnswerAndCloses() {
        start();
        tap(a, R.id.gkpldrctans);
        assertTrue(shown(a, R.id.gkplincmpopup));
        // The expert shows the answer letter as stored in the question.
        assertEquals("Correct Answer : " + a.gkquesansmodel.GKAns, text(a, R.id.gkincmtx));
        tap(a, R.id.gkincmex);
        assertFalse(shown(a, R.id.gkplincmpopup));
        // Closing it brings back the question header.
        assertTrue(shown(a, R.id.gkplhed));
    }

    @Test
    public void audiencePollDrawsBarsAndShowsValuesWhenItsSoundEnds() {
        start();
        tap(a, R.id.gkplaudans);
        assertTrue(shown(a, R.id.gkplincaudpopup));
        // The question and answers are hidden while the poll is open, and the values stay hidden
        // until the poll sound ends.
        assertFalse(shown(a, R.id.gkpl1quesanslay));
        assertFalse(shown(a, R.id.gkgrphval1));
        // 3500 ms passes the end of the 3 s clip.
        idle(3500);
        int[] values = new int[4];
        for (int i = 0; i < 4; i++) {
            int id = new int[]{R.id.gkgrphval1, R.id.gkgrphval2, R.id.gkgrphval3, R.id.gkgrphval4}[i];
            assertTrue(shown(a, id));
            // Each value is also shown with a percent sign in its legend.
            values[i] = Integer.parseInt(text(a, id));
            int legend = new int[]{R.id.grphlegend1, R.id.grphlegend2, R.id.grphlegend3, R.id.grphlegend4}[i];
            assertEquals(values[i] + "%", text(a, legend));
        }
        // The right option's value, found by the same letter lookup that option uses.
        int right = values["ABCD".indexOf(a.gkquesansmodel.GKAns.toUpperCase())];
        assertTrue(right >= 50 && right <= 60);

        // the bars, as drawn: one a value, heights in proportion to the values
        final List<Float> heights = new ArrayList<>();
        // Draws the chart into a Canvas that only records the height of each drawRect; BarGraph
        // draws one rect per bar, so there are four.
        a.findViewById(R.id.audnbargrph).draw(new Canvas() {
            @Override
            public void drawRect(float left, float top, float right, float bottom, Paint paint) {
                heights.add(bottom - top);
            }
        });
        assertEquals(4, heights.size());
        for (int i = 0; i < 4; i++) {
            // Each height is base times the grown share times value over 100, so the shared factor
            // cancels and the height ratio equals the value ratio: values 55 and 15 give 15/55,
            // about 0.27, within the 0.01 tolerance.
            assertEquals(values[i] / (float) values[0], heights.get(i) / heights.get(0), 0.01F);
        }

        // The poll's back button returns to the question and the lifelines.
        tap(a, R.id.bckfromaudpop);
        assertFalse(shown(a, R.id.gkplincaudpopup));
        assertTrue(shown(a, R.id.gkpl1quesanslay) && shown(a, R.id.gkplhalfans));
    }

    @Test
    public void flipBringsAnotherQuestionAtTheSameStep() {
        start();
        ((TextView) a.findViewById(R.id.gkplmytxques)).setText("shown before");
        tap(a, R.id.gkplchngqs);
        // The new question takes the same 7000 ms to appear.
        idle(7000);
        assertFalse("shown before".equals(text(a, R.id.gkplmytxques)));
        // Flipping does not count as a right answer, so the step stays at question 1.
        assertEquals(0, a.gkrightanswercount);
        assertEquals("Current Question Number : 1", text(a, R.id.gkplcurques));
    }

    @Test
    public void doubleAnswerGivesASecondTry() {
        start();
        // With the double-answer lifeline taken, a first wrong tap does not end the game.
        tap(a, R.id.gkplgv2ans);
        tap(a, option(false));
        idle(3000);
        assertFalse(chequeShown());
        // After the blink, all four options are enabled again for the second try.
        for (int id : OPTIONS) {
            assertTrue(a.findViewById(id).isEnabled());
        }
        // A second wrong answer ends the game.
        answer(false);
        assertTrue(chequeShown());
    }

    @Test
    public void quitPromptClosesOrEndsTheGame() {
        start();
        tap(a, R.id.gkplext);
        assertTrue(shown(a, R.id.gkplqtpopup));
        // Cancel returns to the question.
        tap(a, R.id.canexitpop);
        assertFalse(shown(a, R.id.gkplqtpopup));
        assertTrue(shown(a, R.id.gkplhed));
        tap(a, R.id.gkplext);
        // Confirming the quit goes straight to the cheque.
        tap(a, R.id.exitpopok);
        assertFalse(shown(a, R.id.gkplqtpopup));
        assertTrue(chequeShown());
        // the interstitial shown before the result pauses the game, which stays for its cheque
        game.pause();
        // Moving the lifecycle to paused must not make the activity finish itself.
        assertFalse(a.isFinishing());
    }

    @Test
    public void chequeCloseSavesNameAndStartsANewGame() {
        start();
        // A wrong first answer is the quickest way to the cheque.
        answer(false);
        ((EditText) a.findViewById(R.id.tv_playername)).setText("Meena");
        tap(a, R.id.gkwondgex);
        // Closing the cheque saves the typed name and starts a fresh game screen.
        assertEquals("Meena", prefs.getString("playername", null));
        assertEquals(PlayActivity.class.getName(), next(a).getComponent().getClassName());
    }

    @Test
    public void backClosesPanelsThenAsksToQuitAndLeavesFromTheCheque() {
        start();
        // The audience, expert and quit panels are each opened and then closed by one back press.
        for (int lifeline : new int[]{R.id.gkplaudans, R.id.gkpldrctans, R.id.gkplext}) {
            tap(a, lifeline);
            a.onBackPressed();
            assertFalse(shown(a, R.id.gkplincaudpopup) || shown(a, R.id.gkplincmpopup) || shown(a, R.id.gkplqtpopup));
            assertTrue(shown(a, R.id.gkplhed));
        }
        // With no panel open, back asks whether to quit.
        a.onBackPressed();
        assertTrue(shown(a, R.id.gkplqtpopup));
        tap(a, R.id.exitpopok);
        // From the cheque, back goes to the menu and finishes the game screen.
        a.onBackPressed();
        assertEquals(MainActivity.class.getName(), next(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
