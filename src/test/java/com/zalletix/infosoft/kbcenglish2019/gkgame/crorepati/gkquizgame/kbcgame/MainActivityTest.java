/*
 * Robolectric tests that drive the start menu as a user would: a test may first commit values to
 * the shared preferences, then launches the activity, taps views and checks visibility, texts,
 * icon resources, saved preferences and the intents the activity started. setUp gives every media
 * player a playable clip and counts how many clips were loaded, which is how the start sound is
 * checked. The small static helpers are package-visible so that the game screen's tests reuse
 * them.
 */
package com.zalletix.infosoft.kbcenglish2019.gkgame.crorepati.gkquizgame.kbcgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalletix.infosoft.kbcenglish2019.gkgame.crorepati.gkquizgame.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Prefix of the store page that the rate, rate-us and share paths all append the package name
     * to.
     */
    static final String STORE = "http://play.google.com/store/apps/details?id=";
    /**
     * Developer page that both more-apps paths must open, compared as the whole string.
     */
    static final String DEVELOPER = "https://play.google.com/store/apps/developer?id=sample studio";

    Context context;
    SharedPreferences prefs;
    /**
     * Number of clips handed to media players since setUp; JUnit makes a fresh instance for each
     * test, so it starts at 0.
     */
    int players;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The same preferences file the activity reads, so values committed here before launch
        // decide its starting state.
        prefs = context.getSharedPreferences("kbcpref", Context.MODE_PRIVATE);
        // the device's part: each sound clip is known to the media stand-in
        ShadowMediaPlayer.setMediaInfoProvider(ds -> {
            // The provider runs for each data source given to a player, so this counts the clips
            // the activity loads.
            players++;
            // Each clip reports a length of 500 ms and no preparation delay.
            return new ShadowMediaPlayer.MediaInfo(500, 0);
        });
    }

    /** Starts the menu as the launcher does, from the manifest's MAIN/LAUNCHER entry. */
    MainActivity launch() {
        // Asks the package manager for the launcher intent, so a wrong MAIN/LAUNCHER entry fails
        // the next assert.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        // setup takes the activity through its start-up lifecycle to visible before it is
        // returned.
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    static void tap(Activity a, int id) {
        // performClick returns true only when a click listener is set, so a view left unwired
        // fails here.
        assertTrue(a.findViewById(id).performClick());
    }

    static boolean shown(Activity a, int id) {
        // INVISIBLE and GONE both count as hidden.
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    static String text(Activity a, int id) {
        // Works for EditText views as well, since they are TextViews.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static int icon(Activity a, int id) {
        // Icons are compared by the drawable resource the ImageView was loaded from.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static Intent next(Activity a) {
        // Takes the oldest started intent not yet read, so calls in a row return intents in the
        // order they were started.
        return shadowOf(a).getNextStartedActivity();
    }

    boolean menuShown(Activity a) {
        // The menu counts as shown only when its layout, image and start button are visible and
        // neither the income panel nor the cheque panel is.
        return shown(a, R.id.gkmenulay1) && shown(a, R.id.gkaminimg) && shown(a, R.id.gkstartopt)
                && !shown(a, R.id.gkmenushowincome) && !shown(a, R.id.gkmenushowchq);
    }

    @Test
    public void launcherStartsMenuWithTodaysDateAndSoundOn() {
        MainActivity a = launch();
        assertTrue(menuShown(a));
        // The cheque date is today's, in day/month/year form, as of the moment the test runs.
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()), text(a, R.id.tv_chequedate));
        assertEquals(R.drawable.ic_main_icon_1, icon(a, R.id.gkmusicopt));
        // With no sound setting saved, launching loads exactly one clip.
        assertEquals("start sound", 1, players);
    }

    @Test
    public void soundIconFollowsSettingAndToggles() {
        // commit writes before launch, so the activity already sees the sound as off when it is
        // created.
        prefs.edit().putString("stsound", "off").commit();
        MainActivity a = launch();
        assertEquals("no start sound", 0, players);
        assertEquals(R.drawable.ic_main_icon_1_1, icon(a, R.id.gkmusicopt));
        // Each tap flips the saved setting and the icon together, off to on and back again.
        tap(a, R.id.gkmusicopt);
        assertEquals("on", prefs.getString("stsound", null));
        assertEquals(R.drawable.ic_main_icon_1, icon(a, R.id.gkmusicopt));
        tap(a, R.id.gkmusicopt);
        assertEquals("off", prefs.getString("stsound", null));
        assertEquals(R.drawable.ic_main_icon_1_1, icon(a, R.id.gkmusicopt));
    }

    @Test
    public void totalIncomeShowsSavedEarningAndCloses() {
        // Earnings are kept as a string.
        prefs.edit().putString("totalearning", "15000").commit();
        MainActivity a = launch();
        tap(a, R.id.gkmenugetincm);
        assertFalse(shown(a, R.id.gkmenulay1));
        assertTrue(shown(a, R.id.gkmenushowincome));
        assertEquals("Your Total Earning = \u20b9 15000", text(a, R.id.gkplmytotincm));
        tap(a, R.id.gkplclpo);
        // Closing the income panel brings back the whole menu.
        assertTrue(menuShown(a));
    }

    @Test
    public void chequeShowsEarningAndNameAndSavesOnlyATypedName() {
        prefs.edit().putString("playername", "Asha").commit();
        MainActivity a = launch();
        tap(a, R.id.gkwinchq);
        assertTrue(shown(a, R.id.gkmenushowchq));
        assertEquals("Amount : \u20b9 0", text(a, R.id.tv_playeramount));
        EditText name = a.findViewById(R.id.tv_playername);
        assertEquals("Asha", name.getText().toString());
        // Only the field changes here; the name is saved when the cheque is closed.
        name.setText("Ravi");
        tap(a, R.id.gkwondgex);
        assertEquals("Ravi", prefs.getString("playername", null));
        assertTrue(menuShown(a));

        // Reopening the cheque reuses the same EditText, so the earlier reference still points at
        // it.
        tap(a, R.id.gkwinchq);
        // An empty field on closing must leave the name saved before in place.
        name.setText("");
        tap(a, R.id.gkwondgex);
        assertEquals("Ravi", prefs.getString("playername", null));
    }

    @Test
    public void helpOpensGuideWhoseSecondPageCloses() {
        MainActivity a = launch();
        tap(a, R.id.gkmenuhelp);
        Intent help = next(a);
        assertEquals(HowToPlayActivity.class.getName(), help.getComponent().getClassName());

        // The guide is built from the intent the menu started, as the system would build it.
        HowToPlayActivity guide = Robolectric.buildActivity(HowToPlayActivity.class, help).setup().get();
        // The life section is hidden on the first page and appears only after moving to the
        // second.
        assertFalse(shown(guide, R.id.laylife));
        tap(guide, R.id.gotohelp2);
        assertTrue(shown(guide, R.id.laylife) && shown(guide, R.id.closehelp) && shown(guide, R.id.bottomview));
        // The second page's background must be plain black.
        assertEquals(Color.BLACK, ((ColorDrawable) guide.findViewById(R.id.mnguide).getBackground()).getColor());
        tap(guide, R.id.closehelp);
        assertTrue(guide.isFinishing());
    }

    @Test
    public void playMarksStartMusicAndOpensGame() {
        MainActivity a = launch();
        tap(a, R.id.gkstartopt);
        // The flag is saved before the game screen starts.
        assertEquals("yes", prefs.getString("strtmus", null));
        assertEquals(PlayActivity.class.getName(), next(a).getComponent().getClassName());
    }

    @Test
    public void rateAndMoreAppsOpenStorePages() {
        MainActivity a = launch();
        tap(a, R.id.rateapp);
        Intent rate = next(a);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The rate link is the store prefix plus this package's name.
        assertEquals(STORE + context.getPackageName(), rate.getDataString());
        tap(a, R.id.moreapp);
        Intent more = next(a);
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals(DEVELOPER, more.getData().toString());
    }

    @Test
    public void optionsPopupSharesRatesAndOpensMoreApps() {
        MainActivity a = launch();
        tap(a, R.id.opengkprivacy);
        // The options menu opens as a popup window; its buttons are found in its content view and
        // clicked there directly.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();

        assertTrue(popup.findViewById(R.id.gkshareapp).performClick());
        Intent chooser = next(a);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the share intent itself as its EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String body = share.getStringExtra(Intent.EXTRA_TEXT);
        // The body is passed as the message, so a failure shows what was shared.
        assertTrue(body, body.contains(context.getString(R.string.app_name))
                && body.contains(STORE + context.getPackageName()));

        assertTrue(popup.findViewById(R.id.gkrateus).performClick());
        assertEquals(STORE + context.getPackageName(), next(a).getDataString());
        assertTrue(popup.findViewById(R.id.gkMoreApps).performClick());
        assertEquals(DEVELOPER, next(a).getData().toString());
    }

    @Test
    public void backShowsMenuAndStays() {
        MainActivity a = launch();
        tap(a, R.id.gkwinchq);
        // Back from the cheque returns to the menu.
        a.onBackPressed();
        assertTrue(menuShown(a));
        tap(a, R.id.gkmenugetincm);
        a.onBackPressed();
        assertTrue(menuShown(a));
        // Back on the menu itself keeps it open rather than finishing.
        a.onBackPressed();
        assertTrue(menuShown(a));
        assertFalse(a.isFinishing());
    }
}
