/*
 * Runs one quiz game. setques draws a random question from the DBUtils pool and, after 7000 ms,
 * shows it and starts a 30 or 60 second countdown on a shared Timer. The Timer's ticks are posted
 * to the main thread. A tap on an option goes through onClick, which plays a sound, stops or keeps
 * the countdown and calls checkresult; when checkresult's blink ends, the game moves on to setques
 * or to showresultdialog. Five one-use lifelines, a quit panel and the back key act on the same
 * fields, and back pauses the countdown until resumecountdown restarts it. The result adds the
 * prize to a total kept in SharedPreferences.
 */
package com.zalletix.infosoft.kbcenglish2019.gkgame.crorepati.gkquizgame.kbcgame;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.zalletix.infosoft.kbcenglish2019.gkgame.crorepati.gkquizgame.R;
import com.zalletix.infosoft.kbcenglish2019.gkgame.crorepati.gkquizgame.charts.BarGraph;
import com.zalletix.infosoft.kbcenglish2019.gkgame.crorepati.gkquizgame.charts.GraphModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Game state is kept in fields of this instance and changed on the main thread. Only the countdown
 * TimerTask body runs on the Timer's own thread, and it reaches views and fields solely by posting
 * through hndlrobj.
 */
public class PlayActivity extends Activity implements View.OnClickListener {
	TextView gkcurquestxt, toticmtxt, expertanstxt, gkques, gkopt1, gkopt2, secondstxt, gkopt3, gkopt4, gkgrphval1,
			gkgrphval2, gkgrphval3, gkgrphval4, gkuseramount, gkactgrpg1, gkactgrpg2, gkactgrpg3, gkactgrpg4,
			tv_chequedate;
	ImageView exitimg, offer5050img, offervdansimg, offeraudencimg, offerflipimg, offerdoubleansimg,
			closeexpertimg, cancelquitimg, confirmquitimg, gkofferamt1,
			gkofferamt2, gkofferamt3, gkofferamt4, gkofferamt5, gkofferamt6, gkofferamt7, gkofferamt8, gkofferamt9,
			gkofferamt10, gkofferamt11, gkofferamt12, canclimg;

	EditText entrusername;
	String gkcurper, gkcrrightanswer = null;

	QuestionModel gkquesansmodel;

	/**
	 * One Timer serves every question: each question schedules its own countdown task on it, and
	 * the answer, flip and timeout paths cancel that task, not the Timer. Only onDestroy cancels
	 * the Timer itself.
	 */
	Timer gkcurtim = new Timer();

	DBUtils gkdbhpr;
	/**
	 * gkmusicplyr holds the latest right or wrong answer sound. gkmusicplyr2 is the looping
	 * countdown music: each setques creates it anew, and it is stopped and released when that
	 * question's countdown ends.
	 */
	MediaPlayer gkmusicplyr, gkmusicplyr2;

	/**
	 * gktimecomplt marks the game as over (timeout, wrong answer, quit or destroy). It keeps the
	 * timer music from being stopped twice and stops a pending question from appearing. The
	 * gkoffer flags record which lifelines were used, and gkofferdub also switches answering into
	 * two-try mode. gkmusic is the sound setting read in onCreate.
	 */
	boolean gktimecomplt, gkofferdub, gkoffervdans, gkoffer5050, gkofferaudnc, gkofferflip, gkmusic;

	LinearLayout bottomview, layanswer1, layanswer2, laytotincm, layquesans,
			layheadr;
	RelativeLayout gkqueslay;

	View vwwonlay, vwaudncelay, vwexpertlay, vwexitlay;

	/**
	 * Set on any answer or timeout and cleared by setques for each new question.
	 */
	boolean gkisanswered;

	/**
	 * Counts answers given under the double-answer lifeline. It starts at 1 and becomes 2 after a
	 * first wrong try. It becomes 3 once that turn is over, either by a second try or by a right
	 * answer, which sets 3 directly. At 3, every later wrong answer ends the game at once.
	 */
	int gkdubanscount = 1;

	/**
	 * The onCreate call to DBUtils.getQuesAns replaces this empty list. setques then picks from it
	 * at random with replacement, so a question can come up again within one game.
	 */
	ArrayList<QuestionModel> gkqanslist = new ArrayList<>();

	/**
	 * Right answers so far, from 0 to 12. The count picks the ladder image and header texts in
	 * setques, the 30 or 60 second limit, and the amount in showresultdialog. A right answer at 12
	 * does not raise it again; it ends the game instead.
	 */
	int gkrightanswercount = 0;

	ImageView gkgotoprv;

	Boolean chek = true;

	/**
	 * Countdown task of the question on screen. onBackPressed and resumecountdown compare the
	 * paused task against it to tell whether that task still belongs to the current question.
	 */
	TimerTask timobj1;
	// the countdown that back paused, until the player is back at its question
	TimerTask gkpausedtim;
	/**
	 * Created along with the activity on the main thread. The countdown task runs on the Timer's
	 * thread, so it posts through this handler to update views and toanswercnt on the main thread.
	 */
	Handler hndlrobj = new Handler();

	/**
	 * Chooses what closing the interstitial does: 101 shows the result, 102 starts a new game and
	 * 104 returns to MainActivity. It must be set before show is called. The value 101 also keeps
	 * onPause from finishing the screen.
	 */
	int id;

	/**
	 * isgkrghtans holds whether the last tapped option was right. onClick sets it, and
	 * checkresult's blink listener reads it later to pick the next step.
	 */
	boolean musicchek, isgkrghtans = false;
	InterstitialAd interstitialAd;


	/**
	 * Loads the banner into the layout's adView and prepares one interstitial. The interstitial's
	 * close listener runs the action chosen by id and then asks for a fresh ad. Each caller checks
	 * isLoaded before show and otherwise runs the same action directly, so the game never waits
	 * for an ad.
	 */
	public void loadAd() {

		AdView mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
				.build();
		mAdView.loadAd(adRequest);

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.admob_inter));
		AdRequest adRequest1 = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest1);

		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				// Code to be executed when the interstitial ad is closed.
				super.onAdClosed();
				// id was set just before show; any other value only triggers the reload below.
				switch (id) {
				case 101:
					showresultdialog();
					break;
				case 102:
					// A new PlayActivity starts a fresh game. This one ends through onPause, which
					// finishes it because id is 102 there, not 101.
					startActivity(new Intent(PlayActivity.this, PlayActivity.class)
							.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
									| Intent.FLAG_ACTIVITY_CLEAR_TASK));
					break;
				case 104:

					startActivity(new Intent(PlayActivity.this,
							MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
							| Intent.FLAG_ACTIVITY_CLEAR_TASK));
					finish();
					break;
				default:
					break;
				}
				// Requested after every close, so a later show site finds a loaded ad unless that
				// request is still loading or failed.
				reload();

			}

		});
	}
	/**
	 * Asks the existing InterstitialAd for a new ad with a fresh AdRequest; the listener set in
	 * loadAd stays attached.
	 */
	public void reload() {
		interstitialAd.loadAd(new AdRequest.Builder().build());

	}

	/**
	 * Called once per tapped option, with the option's number 1 to 4 and whether it was right. It
	 * freezes the lifelines, blinks the chosen option, and lights the right option when the tap
	 * was right. When the blink ends, it moves to the next question, gives a second try or ends
	 * the game. An opt outside 1 to 4 blinks no option.
	 */
	void checkresult(int opt, boolean is) {
		// The lifelines stay disabled until the next question's delayed start in setques enables
		// them, so none can act on a question already answered.
		offer5050img.setEnabled(false);
		offervdansimg.setEnabled(false);
		offeraudencimg.setEnabled(false);
		offerflipimg.setEnabled(false);
		offerdoubleansimg.setEnabled(false);


		// One Animation instance drives every blink here, and the listener attached below fires
		// when it ends.
		Animation blinkanim = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.gkblinkanimation);

		switch (opt) {
		case 1:
			gkopt1.startAnimation(blinkanim);
			break;
		case 2:
			gkopt2.startAnimation(blinkanim);
			break;
		case 3:
			gkopt3.startAnimation(blinkanim);
			break;
		case 4:
			gkopt4.startAnimation(blinkanim);
			break;

		default:
			break;
		}

		// The right option is lit only for a right tap. Under the double-answer lifeline it also
		// needs gkdubanscount past 2, which a right tap sets to 3. The comparison ignores case, so
		// GKAns "c" lights the third option. A GKAns outside A to D lights nothing.
		if (is
				&& ((gkofferdub && gkdubanscount > 2) || (!gkofferdub))) {
			if ("A".equalsIgnoreCase(gkquesansmodel.GKAns)) {
				gkopt1.setBackgroundResource(R.drawable.gkrightanswerbkg);
				gkopt1.startAnimation(blinkanim);
			} else if ("B".equalsIgnoreCase(gkquesansmodel.GKAns)) {
				gkopt2.setBackgroundResource(R.drawable.gkrightanswerbkg);
				gkopt2.startAnimation(blinkanim);
			} else if ("C".equalsIgnoreCase(gkquesansmodel.GKAns)) {
				gkopt3.setBackgroundResource(R.drawable.gkrightanswerbkg);
				gkopt3.startAnimation(blinkanim);
			} else if ("D".equalsIgnoreCase(gkquesansmodel.GKAns)) {
				gkopt4.setBackgroundResource(R.drawable.gkrightanswerbkg);
				gkopt4.startAnimation(blinkanim);
			}
		}

		// Attaching the listener after startAnimation still works: the blink finishes on later
		// frames, and onAnimationEnd fires then on the main thread.
		blinkanim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {

				// Right answer: the count rises by one and setques loads the next question. For
				// example, 3 becomes 4, and the next question gets 60 seconds. At 12 the count
				// stays, and the game ends with the 12-step prize.
				if (isgkrghtans) {
					if (gkofferdub) {
						gkofferdub = true;
					}
					if (gkrightanswercount < 12) {
						gkrightanswercount = gkrightanswercount + 1;
						setques();
					} else {
						// The right answer has already stopped and released the timer music and
						// task, so they are not stopped again; the game only ends.
						gktimecomplt = true;
						showresultdialog();
					}

				} else {

					// Wrong answer under the double-answer lifeline. At gkdubanscount 2 (a first
					// miss), all options are enabled again for a second try while the countdown
					// keeps running. At 3 the game ends.
					if (gkofferdub) {
						if (gkdubanscount > 2) {
							// onClick leaves the countdown running for a wrong answer under the
							// lifeline, so gktimecomplt is still false here. The music and task
							// are therefore stopped once, in this block.
							if (!gktimecomplt) {
								gktimecomplt = true;
								gkmusicplyr2.stop();
								gkmusicplyr2.release();
								timobj1.cancel();
							}
							showresultdialog();
						} else {
							gkofferdub = true;
							// Options hidden by 50:50 stay hidden; only their enabled state
							// changes.
							gkopt1.setEnabled(true);
							gkopt2.setEnabled(true);
							gkopt3.setEnabled(true);
							gkopt4.setEnabled(true);
						}
					} else {
						// Without the lifeline, onClick has already stopped the countdown and set
						// gktimecomplt for a wrong answer, so this guard skips the stop and only
						// the result shows.
						if (!gktimecomplt) {
							gktimecomplt = true;
							gkmusicplyr2.stop();
							gkmusicplyr2.release();
							timobj1.cancel();
						}
						showresultdialog();
					}
				}

			}
		});
	}

	/*
	 * OVERRIDE METHODS
	 */

	@Override
	public void onBackPressed() {
		// Back pauses the countdown before any panel logic, so the timer cannot fire
		// showresultdialog while a popup is handled. Once the player is back at the question,
		// resumecountdown starts it again.
		try {

			// Only a running game is paused; once gktimecomplt is set, nothing is cancelled here.
			if (!gktimecomplt) {
				// TimerTask.cancel returns true only if the task was still scheduled. A countdown
				// already stopped by an answer, a flip or a timeout is therefore not stored, and
				// resumecountdown cannot restart it. The timer music is not paused here; only the
				// task stops.
				if (timobj1 != null && timobj1.cancel()) {
					gkpausedtim = timobj1;
				}
				if (gkmusicplyr2 != null) {
					musicchek = false;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}



		// Back on the audience panel closes it and restores the header, lifelines and question,
		// just as the panel's own back button does.
		if (vwaudncelay.getVisibility() == View.VISIBLE) {
			vwaudncelay.setVisibility(View.GONE);

			vwaudncelay.setVisibility(View.GONE);
			layheadr.setVisibility(View.VISIBLE);
			exitimg.setVisibility(View.VISIBLE);
			offer5050img.setVisibility(View.VISIBLE);
			offervdansimg.setVisibility(View.VISIBLE);
			offeraudencimg.setVisibility(View.VISIBLE);
			offerflipimg.setVisibility(View.VISIBLE);
			offerdoubleansimg.setVisibility(View.VISIBLE);
			gkqueslay.setVisibility(View.VISIBLE);
			layquesans.setVisibility(View.VISIBLE);
		} else {

			// Back on the result panel: at 4 or more right answers it only hides the panel. Below
			// 4, it saves a typed name and leaves for MainActivity, through the interstitial (id
			// 104) when one is loaded.
			if (vwwonlay.getVisibility() == View.VISIBLE) {
				vwwonlay.setVisibility(View.GONE);

				if (gkrightanswercount>=4) {
									 } else{
							// An empty name is not saved, so any name stored earlier is kept.
							if (!entrusername.getText().toString()
									.equalsIgnoreCase("")) {
								SharedPreferences makesph = getSharedPreferences(
										"kbcpref", MODE_PRIVATE);
								SharedPreferences.Editor edtph = makesph.edit();

								edtph.putString("playername", entrusername
										.getText().toString());
								edtph.commit();
							}
							id = 104;
							if (interstitialAd != null && interstitialAd.isLoaded()) {
								interstitialAd.show();
							} else {
								startActivity(new Intent(PlayActivity.this,
										MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
										| Intent.FLAG_ACTIVITY_CLEAR_TASK));
								finish();
							}


				}
			} else {
				// Back on the quit panel closes it like its cancel button; the countdown then
				// resumes through the check at the end of this method.
				if (vwexitlay.getVisibility() == View.VISIBLE) {


					vwexitlay.setVisibility(View.GONE);
					layheadr.setVisibility(View.VISIBLE);
					vwexitlay.setVisibility(View.GONE);
				} else {

					// Back on the expert panel closes it and shows the header again; the countdown
					// resumes below.
					if (vwexpertlay.getVisibility() == View.VISIBLE) {
						vwexpertlay.setVisibility(View.GONE);
						layheadr.setVisibility(View.VISIBLE);
						vwexpertlay.setVisibility(View.GONE);
					} else {

						// With no panel open, back opens the quit panel and leaves the countdown
						// paused until that panel closes.
						Log.e("OnBackPressed", "Else");
						if (gkmusic) {
							MediaPlayer.create(PlayActivity.this,
									R.raw.gkgamemusicopt).start();
						}
						layheadr.setVisibility(View.GONE);

						vwexitlay.setVisibility(View.VISIBLE);

					}
				}
			}
		}
		// Every branch that leaves the quit panel closed resumes the countdown paused above.
		// resumecountdown does nothing when nothing was paused or the game has ended.
		if (vwexitlay.getVisibility() != View.VISIBLE) {
			resumecountdown();
		}
	}

	/**
	 * Starts the countdown that back paused again, from the count it stopped at, when the same
	 * question is still on and the game has not ended.
	 */
	void resumecountdown() {
		// The identity check with timobj1 ensures the paused task still belongs to the question on
		// screen. A later setques replaces timobj1, and the old pause is then dropped.
		if (gkpausedtim != null && gkpausedtim == timobj1 && !gktimecomplt) {
			final TimerTask paused = gkpausedtim;
			// A cancelled TimerTask cannot be scheduled again, so a new task wraps the old one's
			// run. That body reads toanswercnt, so counting continues where it stopped: if 18 was
			// shown and the count then dropped to 17, the next tick shows 17. The timeout branch
			// cancels timobj1, which is now this wrapper, so the resumed countdown stops as well.
			timobj1 = new TimerTask() {

				@Override
				public void run() {
					paused.run();
				}
			};
			// The first tick comes after 1000 ms rather than at once, so resuming does not skip a
			// second.
			gkcurtim.schedule(timobj1, 1000, 1000);
		}
		// Cleared on every call, so one pause can be resumed at most once.
		gkpausedtim = null;
	}

	@Override
	public void onClick(View v) {
		// All taps arrive here by view id. The four option cases share one flow: mark the question
		// answered and disable all options. Then play the right or wrong sound, give the tapped
		// option its right or wrong background, and stop the countdown when the answer settles the
		// question. Finally call checkresult, whose blink decides what follows.
		switch (v.getId()) {
		// ANSWER OPTION CODE
		case R.id.gkplans1:
			gkisanswered = true;

			Log.e("dca1", gkdubanscount + "-");
			// Two-try branch: runs while the double-answer lifeline is on and its tries are not
			// spent, that is, with gkdubanscount at 1 or 2.
			if (gkofferdub
					&& gkdubanscount <= 2) {
				// A first try moves gkdubanscount from 1 to 2, and a second try moves it from 2 to
				// 3.
				gkdubanscount++;
				gkopt1.setEnabled(false);
				gkopt2.setEnabled(false);
				gkopt3.setEnabled(false);
				gkopt4.setEnabled(false);
				if ("A".equalsIgnoreCase(gkquesansmodel.GKAns)) {
					// A right answer spends the lifeline at once. With gkdubanscount at 3, this
					// branch is not taken again, and later wrong answers end the game.
					gkdubanscount = 3;
					gkofferdub = true;
					gkmusicplyr = MediaPlayer.create(PlayActivity.this,
							R.raw.gktrueans);
					if (gkmusic) {
						gkmusicplyr.start();
					}
					gkopt1.setBackgroundResource(R.drawable.gkrightanswerbkg);
					isgkrghtans = false;
					isgkrghtans = true;

					// A right answer stops this question's countdown and music but leaves
					// gktimecomplt false, so the next setques can still show its question.
					gkmusicplyr2.stop();
					gkmusicplyr2.release();
					timobj1.cancel();
					// The count goes back to the current level's limit; at 3 right answers that is
					// 30. The next question's delayed start sets it again after the count has
					// risen, which at 4 gives 60.
					if (gkrightanswercount < 4) {
						toanswercnt = 30;
					} else {
						toanswercnt = 60;
					}

				} else {

					gkmusicplyr = MediaPlayer.create(PlayActivity.this,
							R.raw.gkwrongans);
					if (gkmusic) {
						gkmusicplyr.start();
					}
					gkopt1.setBackgroundResource(R.drawable.gkremainoffer);
					isgkrghtans = true;
					isgkrghtans = false;

					if (!gkofferdub) {
						gktimecomplt = true;
						gkmusicplyr2.stop();
						gkmusicplyr2.release();
						timobj1.cancel();
						if (gkrightanswercount < 4) {
							toanswercnt = 30;
						} else {
							toanswercnt = 60;
						}
					}
				}
			} else {
				// Single-answer branch: reached without the lifeline, or with it once
				// gkdubanscount is past 2; one answer then decides.
				if (gkdubanscount >= 2) {
					gkofferdub = true;
				}

				gkopt1.setEnabled(false);
				gkopt2.setEnabled(false);
				gkopt3.setEnabled(false);
				gkopt4.setEnabled(false);
				if ("A".equalsIgnoreCase(gkquesansmodel.GKAns)) {
					gkmusicplyr = MediaPlayer.create(PlayActivity.this,
							R.raw.gktrueans);
					if (gkmusic) {
						gkmusicplyr.start();
					}
					gkopt1.setBackgroundResource(R.drawable.gkrightanswerbkg);
					isgkrghtans = false;
					isgkrghtans = true;

					gkmusicplyr2.stop();
					gkmusicplyr2.release();
					timobj1.cancel();

					if (gkrightanswercount < 4) {
						toanswercnt = 30;
					} else {
						toanswercnt = 60;
					}

				} else {

					gkmusicplyr = MediaPlayer.create(PlayActivity.this,
							R.raw.gkwrongans);
					if (gkmusic) {
						gkmusicplyr.start();
					}
					gkopt1.setBackgroundResource(R.drawable.gkremainoffer);
					isgkrghtans = true;
					isgkrghtans = false;

					// Without the lifeline, a wrong answer ends the game here. gktimecomplt is set
					// before the countdown stops, so neither checkresult nor the timer tick stops
					// the music again. With the lifeline spent, the countdown is left running for
					// checkresult to stop.
					if (!gkofferdub) {
						gktimecomplt = true;
						gkmusicplyr2.stop();
						gkmusicplyr2.release();
						timobj1.cancel();
						if (gkrightanswercount < 4) {
							toanswercnt = 30;
						} else {
							toanswercnt = 60;
						}
					}
				}

			}

			Log.e("dca2", gkdubanscount + "-");
			// checkresult's blink listener reads isgkrghtans again later, so it must be set before
			// this call.
			checkresult(1, isgkrghtans);
			break;
		// Option B takes the same steps as option A, comparing GKAns with "B".
		case R.id.gkplans2:
			gkisanswered = true;

			Log.e("dcb1", gkdubanscount + "-");
			if (gkofferdub
					&& gkdubanscount <= 2) {
				gkdubanscount++;

				gkopt1.setEnabled(false);
				gkopt2.setEnabled(false);
				gkopt3.setEnabled(false);
				gkopt4.setEnabled(false);

				if ("B".equalsIgnoreCase(gkquesansmodel.GKAns)) {
					gkdubanscount = 3;
					gkofferdub = true;
					gkmusicplyr = MediaPlayer.create(PlayActivity.this,
							R.raw.gktrueans);
					if (gkmusic) {
						gkmusicplyr.start();
					}
					gkopt2.setBackgroundResource(R.drawable.gkrightanswerbkg);
					isgkrghtans = false;
					isgkrghtans = true;

					gkmusicplyr2.stop();
					gkmusicplyr2.release();
					timobj1.cancel();

					if (gkrightanswercount < 4) {
						toanswercnt = 30;
					} else {
						toanswercnt = 60;
					}
				} else {

					gkmusicplyr = MediaPlayer.create(PlayActivity.this,
							R.raw.gkwrongans);
					if (gkmusic) {
						gkmusicplyr.start();
					}
					gkopt2.setBackgroundResource(R.drawable.gkremainoffer);
					isgkrghtans = true;
					isgkrghtans = false;

					if (!gkofferdub) {
						gktimecomplt = true;
						gkmusicplyr2.stop();
						gkmusicplyr2.release();
						timobj1.cancel();
						if (gkrightanswercount < 4) {
							toanswercnt = 30;
						} else {
							toanswercnt = 60;
						}
					}
				}

			} else {
				if (gkdubanscount >= 2) {
					gkofferdub = true;
				}

				gkopt1.setEnabled(false);
				gkopt2.setEnabled(false);
				gkopt3.setEnabled(false);
				gkopt4.setEnabled(false);

				if ("B".equalsIgnoreCase(gkquesansmodel.GKAns)) {
					gkmusicplyr = MediaPlayer.create(PlayActivity.this,
							R.raw.gktrueans);
					if (gkmusic) {
						gkmusicplyr.start();
					}
					gkopt2.setBackgroundResource(R.drawable.gkrightanswerbkg);
					isgkrghtans = false;
					isgkrghtans = true;

					gkmusicplyr2.stop();
					gkmusicplyr2.release();
					timobj1.cancel();

					if (gkrightanswercount < 4) {
						toanswercnt = 30;
					} else {
						toanswercnt = 60;
					}
				} else {

					gkmusicplyr = MediaPlayer.create(PlayActivity.this,
							R.raw.gkwrongans);
					if (gkmusic) {
						gkmusicplyr.start();
					}
					gkopt2.setBackgroundResource(R.drawable.gkremainoffer);
					isgkrghtans = true;
					isgkrghtans = false;

					if (!gkofferdub) {
						gktimecomplt = true;
						gkmusicplyr2.stop();
						gkmusicplyr2.release();
						timobj1.cancel();
						if (gkrightanswercount < 4) {
							toanswercnt = 30;
						} else {
							toanswercnt = 60;
						}
					}
				}
			}

			Log.e("dcb2", gkdubanscount + "-");
			checkresult(2, isgkrghtans);
			break;
		// Option C takes the same steps as option A, comparing GKAns with "C".
		case R.id.gkplans3:
			gkisanswered = true;

			Log.e("dcc1", gkdubanscount + "-");
			if (gkofferdub
					&& gkdubanscount <= 2) {
				gkdubanscount++;

				gkopt1.setEnabled(false);
				gkopt2.setEnabled(false);
				gkopt3.setEnabled(false);
				gkopt4.setEnabled(false);

				if ("C".equalsIgnoreCase(gkquesansmodel.GKAns)) {
					gkdubanscount = 3;
					gkofferdub = true;
					gkmusicplyr = MediaPlayer.create(PlayActivity.this,
							R.raw.gktrueans);
					if (gkmusic) {
						gkmusicplyr.start();
					}
					gkopt3.setBackgroundResource(R.drawable.gkrightanswerbkg);
					isgkrghtans = false;
					isgkrghtans = true;

					gkmusicplyr2.stop();
					gkmusicplyr2.release();
					timobj1.cancel();

					if (gkrightanswercount < 4) {
						toanswercnt = 30;
					} else {
						toanswercnt = 60;
					}

				} else {

					gkmusicplyr = MediaPlayer.create(PlayActivity.this,
							R.raw.gkwrongans);
					if (gkmusic) {
						gkmusicplyr.start();
					}
					gkopt3.setBackgroundResource(R.drawable.gkremainoffer);
					isgkrghtans = true;
					isgkrghtans = false;

					if (!gkofferdub) {
						gktimecomplt = true;
						gkmusicplyr2.stop();
						gkmusicplyr2.release();
						timobj1.cancel();
						if (gkrightanswercount < 4) {
							toanswercnt = 30;
						} else {
							toanswercnt = 60;
						}
					}
				}
			} else {
				if (gkdubanscount >= 2) {
					gkofferdub = true;
				}

				gkopt1.setEnabled(false);
				gkopt2.setEnabled(false);
				gkopt3.setEnabled(false);
				gkopt4.setEnabled(false);

				if ("C".equalsIgnoreCase(gkquesansmodel.GKAns)) {
					gkmusicplyr = MediaPlayer.create(PlayActivity.this,
							R.raw.gktrueans);
					if (gkmusic) {
						gkmusicplyr.start();
					}
					gkopt3.setBackgroundResource(R.drawable.gkrightanswerbkg);
					isgkrghtans = false;
					isgkrghtans = true;

					gkmusicplyr2.stop();
					gkmusicplyr2.release();
					timobj1.cancel();

					if (gkrightanswercount < 4) {
						toanswercnt = 30;
					} else {
						toanswercnt = 60;
					}

				} else {

					gkmusicplyr = MediaPlayer.create(PlayActivity.this,
							R.raw.gkwrongans);
					if (gkmusic) {
						gkmusicplyr.start();
					}
					gkopt3.setBackgroundResource(R.drawable.gkremainoffer);
					isgkrghtans = true;
					isgkrghtans = false;

					if (!gkofferdub) {
						gktimecomplt = true;
						gkmusicplyr2.stop();
						gkmusicplyr2.release();
						timobj1.cancel();
						if (gkrightanswercount < 4) {
							toanswercnt = 30;
						} else {
							toanswercnt = 60;
						}
					}
				}
			}
			Log.e("dcc2", gkdubanscount + "-");
			checkresult(3, isgkrghtans);
			break;
		// Option D takes the same steps as option A, comparing GKAns with "D".
		case R.id.gkplans4:
			gkisanswered = true;

			Log.e("dcd1", gkdubanscount + "-");
			if (gkofferdub
					&& gkdubanscount <= 2) {
				gkdubanscount++;

				gkopt1.setEnabled(false);
				gkopt2.setEnabled(false);
				gkopt3.setEnabled(false);
				gkopt4.setEnabled(false);

				if ("D".equalsIgnoreCase(gkquesansmodel.GKAns)) {
					gkdubanscount = 3;
					gkofferdub = true;
					gkmusicplyr = MediaPlayer.create(PlayActivity.this,
							R.raw.gktrueans);
					if (gkmusic) {
						gkmusicplyr.start();
					}
					gkopt4.setBackgroundResource(R.drawable.gkrightanswerbkg);
					isgkrghtans = false;
					isgkrghtans = true;

					gkmusicplyr2.stop();
					gkmusicplyr2.release();
					timobj1.cancel();

					if (gkrightanswercount < 4) {
						toanswercnt = 30;
					} else {
						toanswercnt = 60;
					}
				} else {

					gkmusicplyr = MediaPlayer.create(PlayActivity.this,
							R.raw.gkwrongans);
					if (gkmusic) {
						gkmusicplyr.start();
					}
					gkopt4.setBackgroundResource(R.drawable.gkremainoffer);
					isgkrghtans = true;
					isgkrghtans = false;

					if (!gkofferdub) {
						gktimecomplt = true;
						gkmusicplyr2.stop();
						gkmusicplyr2.release();
						timobj1.cancel();
						if (gkrightanswercount < 4) {
							toanswercnt = 30;
						} else {
							toanswercnt = 60;
						}
					}
				}
			} else {
				if (gkdubanscount >= 2) {
					gkofferdub = true;
				}

				gkopt1.setEnabled(false);
				gkopt2.setEnabled(false);
				gkopt3.setEnabled(false);
				gkopt4.setEnabled(false);

				if ("D".equalsIgnoreCase(gkquesansmodel.GKAns)) {
					gkmusicplyr = MediaPlayer.create(PlayActivity.this,
							R.raw.gktrueans);
					if (gkmusic) {
						gkmusicplyr.start();
					}
					gkopt4.setBackgroundResource(R.drawable.gkrightanswerbkg);
					isgkrghtans = false;
					isgkrghtans = true;

					gkmusicplyr2.stop();
					gkmusicplyr2.release();
					timobj1.cancel();

					if (gkrightanswercount < 4) {
						toanswercnt = 30;
					} else {
						toanswercnt = 60;
					}
				} else {

					gkmusicplyr = MediaPlayer.create(PlayActivity.this,
							R.raw.gkwrongans);
					if (gkmusic) {
						gkmusicplyr.start();
					}
					gkopt4.setBackgroundResource(R.drawable.gkremainoffer);
					isgkrghtans = true;
					isgkrghtans = false;

					if (!gkofferdub) {
						gktimecomplt = true;
						gkmusicplyr2.stop();
						gkmusicplyr2.release();
						timobj1.cancel();
						if (gkrightanswercount < 4) {
							toanswercnt = 30;
						} else {
							toanswercnt = 60;
						}
					}
				}
			}
			Log.e("dcd2", gkdubanscount + "-");
			checkresult(4, isgkrghtans);
			break;
		// OFFERS BTN
		case R.id.gkplhalfans:
			// Each lifeline plays the click sound when sound is on and then checks its own used
			// flag, so a second tap only shows the toast.
			if (gkmusic) {
				MediaPlayer.create(PlayActivity.this, R.raw.gkgamemusicopt)
				.start();
			}

			if (gkoffer5050) {
				showcustomtoast("Already taken this lifeline");
			} else {
				gkoffer5050 = true;
				offer5050img.setImageResource(R.drawable.gkoffer1press);
				// 50:50 keeps options A and B when the answer is A or B, and C and D when it is C
				// or D. For example, GKAns "B" hides C and D. A GKAns outside A to D hides
				// nothing, but the lifeline still counts as used.
				if ("A".equalsIgnoreCase(gkquesansmodel.GKAns)) {
					gkopt3.setVisibility(View.GONE);
					gkopt4.setVisibility(View.GONE);
				} else if ("B".equalsIgnoreCase(gkquesansmodel.GKAns)) {
					gkopt3.setVisibility(View.GONE);
					gkopt4.setVisibility(View.GONE);
				} else if ("C".equalsIgnoreCase(gkquesansmodel.GKAns)) {
					gkopt1.setVisibility(View.GONE);
					gkopt2.setVisibility(View.GONE);
				} else if ("D".equalsIgnoreCase(gkquesansmodel.GKAns)) {
					gkopt1.setVisibility(View.GONE);
					gkopt2.setVisibility(View.GONE);
				}
			}
			break;
		case R.id.gkpldrctans:
			chek = false;
			if (gkmusic) {
				MediaPlayer.create(PlayActivity.this, R.raw.gkgamemusicopt)
				.start();
			}

			if (gkoffervdans) {
				showcustomtoast("Already taken this lifeline");
			} else {
				// The expert lifeline opens a panel stating the letter, while the countdown keeps
				// running. If GKAns is none of A to D, ans stays null and the panel reads "Correct
				// Answer : null".
				gkoffervdans = true;
				offervdansimg.setImageResource(R.drawable.gkoffer2press);
				String ans = null;
				if ("A".equalsIgnoreCase(gkquesansmodel.GKAns)) {
					ans = "A";
				} else if ("B".equalsIgnoreCase(gkquesansmodel.GKAns)) {
					ans = "B";
				} else if ("C".equalsIgnoreCase(gkquesansmodel.GKAns)) {
					ans = "C";
				} else if ("D".equalsIgnoreCase(gkquesansmodel.GKAns)) {
					ans = "D";
				}
				layheadr.setVisibility(View.GONE);

				vwexpertlay.setVisibility(View.VISIBLE);

				expertanstxt.setText("Correct Answer : " + ans);
			}
			break;
		case R.id.gkplaudans:
			chek = false;
			if (gkmusic) {
				MediaPlayer.create(PlayActivity.this, R.raw.gkgamemusicopt)
				.start();
			}

			if (gkofferaudnc) {
				showcustomtoast("Already taken this lifeline");

			} else {
				// The audience lifeline hides the header, lifelines and question and shows the
				// poll panel; the panel's back button or the back key restores them. The countdown
				// keeps running meanwhile.
				gkofferaudnc = true;
				offeraudencimg.setImageResource(R.drawable.gkoffer3press);
				exitimg.setVisibility(View.GONE);
				offer5050img.setVisibility(View.GONE);

				offervdansimg.setVisibility(View.GONE);
				offeraudencimg.setVisibility(View.GONE);
				offerflipimg.setVisibility(View.GONE);
				offerdoubleansimg.setVisibility(View.GONE);
				gkqueslay.setVisibility(View.GONE);
				layquesans.setVisibility(View.GONE);

				vwaudncelay.setVisibility(View.VISIBLE);

				// The bars are added to the BarGraph at once, but their numbers and percent labels
				// wait for the audience music below.
				final BarGraph bar_graph = findViewById(R.id.audnbargrph);
				bar_graph.setLegendColor(Color.BLACK);
				bar_graph.setLegendTextSize(1F);
				bar_graph.startAnimation();

				Random random = new Random();
				int i1 = 0, i2 = 0, i3 = 0, i4 = 0;

				// The right option draws 50 to 60 (nextInt(11) + 50) and each other option draws
				// 10 to 40 (nextInt(31) + 10), so the right bar is always the tallest. The values
				// are not scaled to 100. With answer C, a draw could be A 23, B 38, C 57, D 10,
				// which sums to 128.
				if ("A".equalsIgnoreCase(gkquesansmodel.GKAns)) {
					i1 = random.nextInt(60 - 50 + 1) + 50;
				} else {
					i1 = random.nextInt(40 - 10 + 1) + 10;
				}
				Log.e("i1", i1 + "-");

				if ("B".equalsIgnoreCase(gkquesansmodel.GKAns)) {
					i2 = random.nextInt(60 - 50 + 1) + 50;
				} else {
					i2 = random.nextInt(40 - 10 + 1) + 10;
				}
				Log.e("i2", i2 + "-");

				if ("C".equalsIgnoreCase(gkquesansmodel.GKAns)) {
					i3 = random.nextInt(60 - 50 + 1) + 50;
				} else {
					i3 = random.nextInt(40 - 10 + 1) + 10;
				}
				Log.e("i3", i3 + "-");

				if ("D".equalsIgnoreCase(gkquesansmodel.GKAns)) {
					i4 = random.nextInt(60 - 50 + 1) + 50;
				} else {
					i4 = random.nextInt(40 - 10 + 1) + 10;
				}
				bar_graph.addBar(new GraphModel("A", i1, getResources().getColor(
						R.color.textcolor)));
				bar_graph.addBar(new GraphModel("B", i2, getResources().getColor(
						R.color.textcolor)));
				bar_graph.addBar(new GraphModel("C", i3, getResources().getColor(
						R.color.textcolor)));
				bar_graph.addBar(new GraphModel("D", i4, getResources().getColor(
						R.color.textcolor)));
				Log.e("i4", i4 + "-");

				// These final copies let the completion listener read the drawn values.
				final int i11 = i1, i22 = i2, i33 = i3, i44 = i4;

				MediaPlayer mp2 = MediaPlayer.create(PlayActivity.this,
						R.raw.gkaudiencemusic);
				if (!gkmusic) {
					mp2.setVolume(0, 0);
				}
				mp2.start();

				// The numbers and percent labels appear only when the audience music finishes. With
				// sound off the clip plays muted, so it finishes too.
				mp2.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mp) {

						gkgrphval1.setVisibility(View.VISIBLE);
						gkgrphval2.setVisibility(View.VISIBLE);
						gkgrphval3.setVisibility(View.VISIBLE);
						gkgrphval4.setVisibility(View.VISIBLE);

						gkgrphval1.setText(i11 + "");
						gkgrphval2.setText(i22 + "");
						gkgrphval3.setText(i33 + "");
						gkgrphval4.setText(i44 + "");

						gkactgrpg1.setText(i11 + "%");
						gkactgrpg2.setText(i22 + "%");
						gkactgrpg3.setText(i33 + "%");
						gkactgrpg4.setText(i44 + "%");
					}
				});
			}
			break;
		case R.id.gkplchngqs:
			if (gkmusic) {
				MediaPlayer.create(PlayActivity.this, R.raw.gkgamemusicopt)
				.start();
			}

			// Changing the question stops the current countdown and music and calls setques
			// without raising gkrightanswercount. The new question therefore keeps the same level
			// and prize step, and it appears only after setques' 7000 ms delay.
			if (gkofferflip) {
				showcustomtoast("Already taken this lifeline");
			} else {
				gkofferflip = true;
				offerflipimg.setImageResource(R.drawable.gkoffer4press);
				gkmusicplyr2.stop();
				gkmusicplyr2.release();
				timobj1.cancel();
				if (gkrightanswercount < 4) {
					toanswercnt = 30;
				} else {
					toanswercnt = 60;
				}
				showcustomtoast("Question Changed");
				setques();
			}
			break;
		case R.id.gkplext:
			if (gkmusic) {
				MediaPlayer.create(PlayActivity.this, R.raw.gkgamemusicopt)
				.start();
			}

			// The exit button opens the quit panel without pausing the countdown, unlike the back
			// key. If time runs out meanwhile, the result panel appears as usual.
			layheadr.setVisibility(View.GONE);

			vwexitlay.setVisibility(View.VISIBLE);
			musicchek = false;
			break;
		case R.id.gkplgv2ans:
			if (gkmusic) {
				MediaPlayer.create(PlayActivity.this, R.raw.gkgamemusicopt)
				.start();
			}

			// gkofferdub is both this lifeline's used flag and the switch for two-try answering.
			// Nothing in the class sets it back to false, so any later tap only shows the toast.
			if (gkofferdub) {
				showcustomtoast("Already taken this lifeline");
			} else {
				gkofferdub = true;
				offerdoubleansimg.setImageResource(R.drawable.gkoffer5press);
				showcustomtoast("Feel free to answer 2 time");
			}
			break;
		// Confirming quit stops a countdown that is still running and releases its music. The
		// player field is then set to null, so the later isPlaying check skips it. Any exception
		// from these calls is printed, and quitting goes on.
		case R.id.exitpopok:
			try {

				if (!gktimecomplt) {
					if (timobj1 != null) {
						timobj1.cancel();
					}
					if (gkmusicplyr2 != null) {
						gkmusicplyr2.stop();
						gkmusicplyr2.release();
						gkmusicplyr2 = null;
					}
				}

				if (gkmusicplyr2 != null && gkmusicplyr2.isPlaying()) {
					gkmusicplyr2.stop();
					gkmusicplyr2.release();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The flag is set once the countdown and its music are stopped, so that the timeout
			// tick and later teardown paths treat this question as finished.
			gktimecomplt = true;

			vwexitlay.setVisibility(View.GONE);
			// id 101 keeps onPause from finishing the screen while the interstitial covers it. The
			// result shows when the ad closes, or at once when no ad is loaded.
			id = 101;
			if (interstitialAd != null && interstitialAd.isLoaded()) {
				interstitialAd.show();
			} else {
				showresultdialog();
			}

			break;
		// Cancelling the quit panel restores the header and resumes a countdown that the back key
		// paused. If the exit button opened the panel, nothing was paused, and resumecountdown
		// does nothing.
		case R.id.canexitpop:
			layheadr.setVisibility(View.VISIBLE);

			vwexitlay.setVisibility(View.GONE);
			resumecountdown();
			break;

		// Play again from the result panel: a non-empty name is stored as playername, and then a
		// new PlayActivity starts, after an interstitial if one is loaded. This instance finishes
		// through onPause because id is 102.
		case R.id.gkwondgex:
			if (!entrusername.getText().toString().equalsIgnoreCase("")) {
				SharedPreferences makesph = getSharedPreferences("kbcpref",
						MODE_PRIVATE);
				SharedPreferences.Editor edtph = makesph.edit();

				edtph.putString("playername", entrusername.getText().toString());
				edtph.commit();
			}
			id = 102;
			if (interstitialAd != null && interstitialAd.isLoaded()) {
				interstitialAd.show();
			} else {
				{
					startActivity(new Intent(PlayActivity.this,
							PlayActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
							| Intent.FLAG_ACTIVITY_CLEAR_TASK));
				}
			}

			break;

		// Closes the expert panel; the countdown was never paused for it, so nothing resumes here.
		case R.id.gkincmex:
			layheadr.setVisibility(View.VISIBLE);

			vwexpertlay.setVisibility(View.GONE);
			break;
		// Restores every view the audience lifeline hid. The case then falls through to default,
		// which only breaks.
		case R.id.bckfromaudpop:
			vwaudncelay.setVisibility(View.GONE);
			layheadr.setVisibility(View.VISIBLE);
			exitimg.setVisibility(View.VISIBLE);
			offer5050img.setVisibility(View.VISIBLE);
			offervdansimg.setVisibility(View.VISIBLE);
			offeraudencimg.setVisibility(View.VISIBLE);
			offerflipimg.setVisibility(View.VISIBLE);
			offerdoubleansimg.setVisibility(View.VISIBLE);
			gkqueslay.setVisibility(View.VISIBLE);
			layquesans.setVisibility(View.VISIBLE);

		default:
			break;
		}
	}

	/**
	 * Binds views, loads ads, reads the stored name and sound setting, and wires every clickable
	 * view to onClick. It then starts the first question when the pool is not empty; with an empty
	 * pool the screen shows no question and no countdown.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gkplay_activity);

		gkcurquestxt = findViewById(R.id.gkplcurques);
		toticmtxt = findViewById(R.id.gkplmyicm);
		expertanstxt = findViewById(R.id.gkincmtx);

		gkques = findViewById(R.id.gkplmytxques);
		gkopt1 = findViewById(R.id.gkplans1);
		gkopt2 = findViewById(R.id.gkplans2);
		gkopt3 = findViewById(R.id.gkplans3);
		gkopt4 = findViewById(R.id.gkplans4);
		secondstxt = findViewById(R.id.gkplqstmr);

		exitimg = findViewById(R.id.gkplext);
		offer5050img = findViewById(R.id.gkplhalfans);
		offervdansimg = findViewById(R.id.gkpldrctans);
		offeraudencimg = findViewById(R.id.gkplaudans);
		offerflipimg = findViewById(R.id.gkplchngqs);
		offerdoubleansimg = findViewById(R.id.gkplgv2ans);
		closeexpertimg = findViewById(R.id.gkincmex);
		cancelquitimg = findViewById(R.id.canexitpop);
		confirmquitimg = findViewById(R.id.exitpopok);

		layanswer1 = findViewById(R.id.gkpllay1optlay);
		layanswer2 = findViewById(R.id.gkpllay2optlay);

		laytotincm = findViewById(R.id.gkpllifelinelay);

		layquesans = findViewById(R.id.gkpl1quesanslay);
		layheadr = findViewById(R.id.gkplhed);

		gkofferamt1 = findViewById(R.id.gkplpdv1);
		gkofferamt2 = findViewById(R.id.gkplpdv2);
		gkofferamt3 = findViewById(R.id.gkplpdv3);
		gkofferamt4 = findViewById(R.id.gkplpdv4);
		gkofferamt5 = findViewById(R.id.gkplpdv5);
		gkofferamt6 = findViewById(R.id.gkplpdv6);
		gkofferamt7 = findViewById(R.id.gkplpdv7);
		gkofferamt8 = findViewById(R.id.gkplpdv8);
		gkofferamt9 = findViewById(R.id.gkplpdv9);
		gkofferamt10 = findViewById(R.id.gkplpdv10);
		gkofferamt11 = findViewById(R.id.gkplpdv11);
		gkofferamt12 = findViewById(R.id.gkplpdv12);

		tv_chequedate = findViewById(R.id.tv_chequedate);

		vwwonlay = findViewById(R.id.gkpluserwonpopup);
		vwaudncelay = findViewById(R.id.gkplincaudpopup);
		vwexpertlay = findViewById(R.id.gkplincmpopup);
		vwexitlay = findViewById(R.id.gkplqtpopup);

		entrusername = findViewById(R.id.tv_playername);
		gkuseramount = findViewById(R.id.tv_playeramount);

		canclimg = findViewById(R.id.gkwondgex);

		gkgrphval1 = findViewById(R.id.gkgrphval1);
		gkgrphval2 = findViewById(R.id.gkgrphval2);
		gkgrphval3 = findViewById(R.id.gkgrphval3);
		gkgrphval4 = findViewById(R.id.gkgrphval4);

		gkactgrpg1 = findViewById(R.id.grphlegend1);
		gkactgrpg2 = findViewById(R.id.grphlegend2);
		gkactgrpg3 = findViewById(R.id.grphlegend3);
		gkactgrpg4 = findViewById(R.id.grphlegend4);

		gkgotoprv = findViewById(R.id.bckfromaudpop);

		gkqueslay = findViewById(R.id.gkplqslay);

		bottomview = findViewById(R.id.bottomview);
		// loading the ads
		loadAd();
		SharedPreferences makesph = getSharedPreferences("kbcpref",
				MODE_PRIVATE);
		makesph.edit();

		gkcurper = makesph.getString("playername", null);

		// Sound is on when stsound is missing or equals "on" in any letter case, and off for any
		// other stored value.
		String stmusic = makesph.getString("stsound", "on");
		if (stmusic.equalsIgnoreCase("on")) {
			gkmusic = true;
		} else {
			gkmusic = false;
		}

		gkopt1.setOnClickListener(this);
		gkopt2.setOnClickListener(this);
		gkopt3.setOnClickListener(this);
		gkopt4.setOnClickListener(this);

		exitimg.setOnClickListener(this);

		offer5050img.setOnClickListener(this);
		offervdansimg.setOnClickListener(this);
		offeraudencimg.setOnClickListener(this);
		offerflipimg.setOnClickListener(this);
		offerdoubleansimg.setOnClickListener(this);

		canclimg.setOnClickListener(this);

		gkgotoprv.setOnClickListener(this);

		cancelquitimg.setOnClickListener(this);
		confirmquitimg.setOnClickListener(this);
		closeexpertimg.setOnClickListener(this);

		// The lifelines start disabled; setques' delayed start first enables them, once a question
		// is on screen.
		offer5050img.setEnabled(false);
		offervdansimg.setEnabled(false);
		offeraudencimg.setEnabled(false);
		offerflipimg.setEnabled(false);
		offerdoubleansimg.setEnabled(false);

		gkdbhpr = new DBUtils(this);
		gkqanslist = gkdbhpr.getQuesAns();

		Log.e("total ques", gkqanslist.size() + "-");

		// setques draws with nextInt on the pool size, and nextInt throws for a bound of zero.
		// This check keeps an empty pool from reaching it.
		if (gkqanslist.size() > 0) {
			setques();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// The countdown ends with the screen, and a question still to appear counts as finished.
		gkcurtim.cancel();
		gktimecomplt = true;
		try {
			// The timer player is stopped and released here, also when it never started. A path
			// that already released it makes stop throw, which is caught below.
			if (gkmusicplyr2 != null) {
				gkmusicplyr2.stop();
				gkmusicplyr2.release();
			}
		} catch (Exception e) {

			e.printStackTrace();
		}

	}

	@Override
	protected void onPause() {
		// finish in onPause ends the game whenever the activity leaves the foreground. Leaving the
		// screen cannot resume a question. After the player quit (id 101) it stays: the
		// interstitial shown then pauses it, and its close shows the result here.
		if (id != 101) {
			finish();
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/*
	 * SETTING CUSTOM METHODS
	 */
	public void setques() {
		// Starts one question. It resets the option backgrounds, slides the earnings strip in and
		// out, marks the prize ladder, draws a random question and prepares the timer music. After
		// 7000 ms it shows the question and starts its countdown. onCreate, a right answer's blink
		// end and the flip lifeline call it.
		gkopt1.setBackgroundResource(R.drawable.gkanswerbkg);
		gkopt2.setBackgroundResource(R.drawable.gkanswerbkg);
		gkopt3.setBackgroundResource(R.drawable.gkanswerbkg);
		gkopt4.setBackgroundResource(R.drawable.gkanswerbkg);

		Log.e("rightanscnt", gkrightanswercount + "-");
		// Only the first question sets its texts here; later questions get theirs in the delayed
		// start below, from the same count.
		if (gkrightanswercount == 0) {
			gkcurquestxt.setText("Current Question Number : 1"); 
            toticmtxt.setText("Total Earning : 0"); 
		}

		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		int width = displayMetrics.widthPixels;

		// The slide target is 4% of the screen width in pixels, by integer division; a width of
		// 1080 gives 43.
		int x = (width * 4) / 100;

		// TranslateAnimation takes pixel offsets from the strip's own position. The strip enters
		// from one screen width to the right and stops x pixels in over 5000 ms, and animate2
		// reverses that move over another 5000 ms.
		final TranslateAnimation animate = new TranslateAnimation(width, x, 0,
				0);
		final TranslateAnimation animate2 = new TranslateAnimation(x, width, 0,
				0);
		animate2.setDuration(5000);
		animate.setDuration(5000);
		laytotincm.setVisibility(View.VISIBLE);
		laytotincm.startAnimation(animate);

		// Lights ladder step n for n right answers; for example, 5 lights the fifth image and
		// resets the other eleven. At 0 no case matches, and the images keep what they already
		// show.
		switch (gkrightanswercount) {

		case 1:
			gkofferamt1.setImageResource(R.drawable.gkamount1active);
			gkofferamt2.setImageResource(R.drawable.gkamount2normal);
			gkofferamt3.setImageResource(R.drawable.gkamount3normal);
			gkofferamt4.setImageResource(R.drawable.gkamount4normal);
			gkofferamt5.setImageResource(R.drawable.gkamount5normal);
			gkofferamt6.setImageResource(R.drawable.gkamount6normal);
			gkofferamt7.setImageResource(R.drawable.gkamount7normal);
			gkofferamt8.setImageResource(R.drawable.gkamount8normal);
			gkofferamt9.setImageResource(R.drawable.gkamount9normal);
			gkofferamt10.setImageResource(R.drawable.gkamount10normal);
			gkofferamt11.setImageResource(R.drawable.gkamount11normal);
			gkofferamt12.setImageResource(R.drawable.gkamount12normal);
			break;

		case 2:
			gkofferamt1.setImageResource(R.drawable.gkamount1normal);
			gkofferamt2.setImageResource(R.drawable.gkamount2active);
			gkofferamt3.setImageResource(R.drawable.gkamount3normal);
			gkofferamt4.setImageResource(R.drawable.gkamount4normal);
			gkofferamt5.setImageResource(R.drawable.gkamount5normal);
			gkofferamt6.setImageResource(R.drawable.gkamount6normal);
			gkofferamt7.setImageResource(R.drawable.gkamount7normal);
			gkofferamt8.setImageResource(R.drawable.gkamount8normal);
			gkofferamt9.setImageResource(R.drawable.gkamount9normal);
			gkofferamt10.setImageResource(R.drawable.gkamount10normal);
			gkofferamt11.setImageResource(R.drawable.gkamount11normal);
			gkofferamt12.setImageResource(R.drawable.gkamount12normal);
			break;

		case 3:
			gkofferamt1.setImageResource(R.drawable.gkamount1normal);
			gkofferamt2.setImageResource(R.drawable.gkamount2normal);
			gkofferamt3.setImageResource(R.drawable.gkamount3active);
			gkofferamt4.setImageResource(R.drawable.gkamount4normal);
			gkofferamt5.setImageResource(R.drawable.gkamount5normal);
			gkofferamt6.setImageResource(R.drawable.gkamount6normal);
			gkofferamt7.setImageResource(R.drawable.gkamount7normal);
			gkofferamt8.setImageResource(R.drawable.gkamount8normal);
			gkofferamt9.setImageResource(R.drawable.gkamount9normal);
			gkofferamt10.setImageResource(R.drawable.gkamount10normal);
			gkofferamt11.setImageResource(R.drawable.gkamount11normal);
			gkofferamt12.setImageResource(R.drawable.gkamount12normal);
			break;
		case 4:
			gkofferamt1.setImageResource(R.drawable.gkamount1normal);
			gkofferamt2.setImageResource(R.drawable.gkamount2normal);
			gkofferamt3.setImageResource(R.drawable.gkamount3normal);
			gkofferamt4.setImageResource(R.drawable.gkamount4active);
			gkofferamt5.setImageResource(R.drawable.gkamount5normal);
			gkofferamt6.setImageResource(R.drawable.gkamount6normal);
			gkofferamt7.setImageResource(R.drawable.gkamount7normal);
			gkofferamt8.setImageResource(R.drawable.gkamount8normal);
			gkofferamt9.setImageResource(R.drawable.gkamount9normal);
			gkofferamt10.setImageResource(R.drawable.gkamount10normal);
			gkofferamt11.setImageResource(R.drawable.gkamount11normal);
			gkofferamt12.setImageResource(R.drawable.gkamount12normal);
			break;
		case 5:
			gkofferamt1.setImageResource(R.drawable.gkamount1normal);
			gkofferamt2.setImageResource(R.drawable.gkamount2normal);
			gkofferamt3.setImageResource(R.drawable.gkamount3normal);
			gkofferamt4.setImageResource(R.drawable.gkamount4normal);
			gkofferamt5.setImageResource(R.drawable.gkamount5active);
			gkofferamt6.setImageResource(R.drawable.gkamount6normal);
			gkofferamt7.setImageResource(R.drawable.gkamount7normal);
			gkofferamt8.setImageResource(R.drawable.gkamount8normal);
			gkofferamt9.setImageResource(R.drawable.gkamount9normal);
			gkofferamt10.setImageResource(R.drawable.gkamount10normal);
			gkofferamt11.setImageResource(R.drawable.gkamount11normal);
			gkofferamt12.setImageResource(R.drawable.gkamount12normal);
			break;
		case 6:
			gkofferamt1.setImageResource(R.drawable.gkamount1normal);
			gkofferamt2.setImageResource(R.drawable.gkamount2normal);
			gkofferamt3.setImageResource(R.drawable.gkamount3normal);
			gkofferamt4.setImageResource(R.drawable.gkamount4normal);
			gkofferamt5.setImageResource(R.drawable.gkamount5normal);
			gkofferamt6.setImageResource(R.drawable.gkamount6active);
			gkofferamt7.setImageResource(R.drawable.gkamount7normal);
			gkofferamt8.setImageResource(R.drawable.gkamount8normal);
			gkofferamt9.setImageResource(R.drawable.gkamount9normal);
			gkofferamt10.setImageResource(R.drawable.gkamount10normal);
			gkofferamt11.setImageResource(R.drawable.gkamount11normal);
			gkofferamt12.setImageResource(R.drawable.gkamount12normal);
			break;
		case 7:
			gkofferamt1.setImageResource(R.drawable.gkamount1normal);
			gkofferamt2.setImageResource(R.drawable.gkamount2normal);
			gkofferamt3.setImageResource(R.drawable.gkamount3normal);
			gkofferamt4.setImageResource(R.drawable.gkamount4normal);
			gkofferamt5.setImageResource(R.drawable.gkamount5normal);
			gkofferamt6.setImageResource(R.drawable.gkamount6normal);
			gkofferamt7.setImageResource(R.drawable.gkamount7active);
			gkofferamt8.setImageResource(R.drawable.gkamount8normal);
			gkofferamt9.setImageResource(R.drawable.gkamount9normal);
			gkofferamt10.setImageResource(R.drawable.gkamount10normal);
			gkofferamt11.setImageResource(R.drawable.gkamount11normal);
			gkofferamt12.setImageResource(R.drawable.gkamount12normal);

			break;
		case 8:
			gkofferamt1.setImageResource(R.drawable.gkamount1normal);
			gkofferamt2.setImageResource(R.drawable.gkamount2normal);
			gkofferamt3.setImageResource(R.drawable.gkamount3normal);
			gkofferamt4.setImageResource(R.drawable.gkamount4normal);
			gkofferamt5.setImageResource(R.drawable.gkamount5normal);
			gkofferamt6.setImageResource(R.drawable.gkamount6normal);
			gkofferamt7.setImageResource(R.drawable.gkamount7normal);
			gkofferamt8.setImageResource(R.drawable.gkamount8active);
			gkofferamt9.setImageResource(R.drawable.gkamount9normal);
			gkofferamt10.setImageResource(R.drawable.gkamount10normal);
			gkofferamt11.setImageResource(R.drawable.gkamount11normal);
			gkofferamt12.setImageResource(R.drawable.gkamount12normal);

			break;

		case 9:
			gkofferamt1.setImageResource(R.drawable.gkamount1normal);
			gkofferamt2.setImageResource(R.drawable.gkamount2normal);
			gkofferamt3.setImageResource(R.drawable.gkamount3normal);
			gkofferamt4.setImageResource(R.drawable.gkamount4normal);
			gkofferamt5.setImageResource(R.drawable.gkamount5normal);
			gkofferamt6.setImageResource(R.drawable.gkamount6normal);
			gkofferamt7.setImageResource(R.drawable.gkamount7normal);
			gkofferamt8.setImageResource(R.drawable.gkamount8normal);
			gkofferamt9.setImageResource(R.drawable.gkamount9active);
			gkofferamt10.setImageResource(R.drawable.gkamount10normal);
			gkofferamt11.setImageResource(R.drawable.gkamount11normal);
			gkofferamt12.setImageResource(R.drawable.gkamount12normal);
			break;

		case 10:
			gkofferamt1.setImageResource(R.drawable.gkamount1normal);
			gkofferamt2.setImageResource(R.drawable.gkamount2normal);
			gkofferamt3.setImageResource(R.drawable.gkamount3normal);
			gkofferamt4.setImageResource(R.drawable.gkamount4normal);
			gkofferamt5.setImageResource(R.drawable.gkamount5normal);
			gkofferamt6.setImageResource(R.drawable.gkamount6normal);
			gkofferamt7.setImageResource(R.drawable.gkamount7normal);
			gkofferamt8.setImageResource(R.drawable.gkamount8normal);
			gkofferamt9.setImageResource(R.drawable.gkamount9normal);
			gkofferamt10.setImageResource(R.drawable.gkamount10active);
			gkofferamt11.setImageResource(R.drawable.gkamount11normal);
			gkofferamt12.setImageResource(R.drawable.gkamount12normal);
			break;

		case 11:
			gkofferamt1.setImageResource(R.drawable.gkamount1normal);
			gkofferamt2.setImageResource(R.drawable.gkamount2normal);
			gkofferamt3.setImageResource(R.drawable.gkamount3normal);
			gkofferamt4.setImageResource(R.drawable.gkamount4normal);
			gkofferamt5.setImageResource(R.drawable.gkamount5normal);
			gkofferamt6.setImageResource(R.drawable.gkamount6normal);
			gkofferamt7.setImageResource(R.drawable.gkamount7normal);
			gkofferamt8.setImageResource(R.drawable.gkamount8normal);
			gkofferamt9.setImageResource(R.drawable.gkamount9normal);
			gkofferamt10.setImageResource(R.drawable.gkamount10normal);
			gkofferamt11.setImageResource(R.drawable.gkamount11active);
			gkofferamt12.setImageResource(R.drawable.gkamount12normal);
			break;

		case 12:
			gkofferamt1.setImageResource(R.drawable.gkamount1normal);
			gkofferamt2.setImageResource(R.drawable.gkamount2normal);
			gkofferamt3.setImageResource(R.drawable.gkamount3normal);
			gkofferamt4.setImageResource(R.drawable.gkamount4normal);
			gkofferamt5.setImageResource(R.drawable.gkamount5normal);
			gkofferamt6.setImageResource(R.drawable.gkamount6normal);
			gkofferamt7.setImageResource(R.drawable.gkamount7normal);
			gkofferamt8.setImageResource(R.drawable.gkamount8normal);
			gkofferamt9.setImageResource(R.drawable.gkamount9normal);
			gkofferamt10.setImageResource(R.drawable.gkamount10normal);
			gkofferamt11.setImageResource(R.drawable.gkamount11normal);
			gkofferamt12.setImageResource(R.drawable.gkamount12active);
			break;

		default:
			break;
		}

		animate.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {

				laytotincm.startAnimation(animate2);
			}
		});
		// After sliding out, the strip is set to GONE, so it takes no space until the next
		// question shows it and starts the animation again.
		animate2.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {

				laytotincm.setVisibility(View.GONE);
			}
		});

		gkisanswered = false;

		// The index expression reduces to nextInt(size), which gives 0 to size - 1; with 50
		// questions, that is 0 to 49.
		gkquesansmodel = gkqanslist.get(new Random().nextInt(gkqanslist.size()
				- 1 + 0 + 1)
				+ 0);

		// A new looping player replaces the one the previous question's end released. It is
		// created even with sound off, so the stop and release calls in the end paths have a
		// player to act on.
		gkmusicplyr2 = MediaPlayer.create(PlayActivity.this,
				R.raw.gktimermusic);
		gkmusicplyr2.setLooping(true);

		Handler hr = new Handler();
		// The question, options, lifelines and countdown all appear only after 7000 ms. This
		// leaves time for the earnings strip to slide in and out. Lifelines stay disabled until
		// then, so none can be used before a question is on screen. If the game ended meanwhile
		// (quit, or the screen was left), nothing appears and no countdown starts.
		hr.postDelayed(new Runnable() {

			@Override
			public void run() {
				if (gktimecomplt) {
					return;
				}

				offer5050img.setEnabled(true);
				offervdansimg.setEnabled(true);
				offeraudencimg.setEnabled(true);
				offerflipimg.setEnabled(true);
				offerdoubleansimg.setEnabled(true);
				
				// The texts name question count + 1 and the prize of the current step; with 4
				// right answers they show question 5 and 40,000. At 12 they show the last question
				// with 1 CRORE.
				switch (gkrightanswercount) {
				case 1:
					gkcurquestxt.setText("Current Question Number : 2"); 
		            toticmtxt.setText("Total Earning : 5000"); 
					break;
				case 2:
					gkcurquestxt.setText("Current Question Number : 3"); 
		            toticmtxt.setText("Total Earning : 10,000"); 
					break;
				case 3:
					gkcurquestxt.setText("Current Question Number : 4"); 
		            toticmtxt.setText("Total Earning : 20,000"); 
					break;
				case 4:
					gkcurquestxt.setText("Current Question Number : 5"); 
		            toticmtxt.setText("Total Earning : 40,000"); 
					break;
				case 5:
					gkcurquestxt.setText("Current Question Number : 6"); 
		            toticmtxt.setText("Total Earning : 80,000"); 
					break;
				case 6:
					gkcurquestxt.setText("Current Question Number : 7"); 
		            toticmtxt.setText("Total Earning : 1,60,000"); 
					break;
				case 7:
					gkcurquestxt.setText("Current Question Number : 8"); 
		            toticmtxt.setText("Total Earning : 3,20,000"); 
					break;
				case 8:
					gkcurquestxt.setText("Current Question Number : 9"); 
		            toticmtxt.setText("Total Earning : 6,40,000"); 
					break;
				case 9:
					gkcurquestxt.setText("Current Question Number : 10"); 
		            toticmtxt.setText("Total Earning : 12,50,000"); 
					break;
				case 10:
					gkcurquestxt.setText("Current Question Number : 11"); 
		            toticmtxt.setText("Total Earning : 25,00,000"); 
					break;
				case 11:
					gkcurquestxt.setText("Current Question Number : 12"); 
		            toticmtxt.setText("Total Earning : 50,00,000"); 
					break;
				case 12:
					gkcurquestxt.setText("Last Question"); 
		            toticmtxt.setText("Total Earning : 1 CRORE"); 
					break;

				default:
					break;
				}
				
				
				gkques.setVisibility(View.VISIBLE);
				layanswer1.setVisibility(View.VISIBLE);
				layanswer2.setVisibility(View.VISIBLE);
				gkques.setText(gkquesansmodel.GKQuesname.trim());
				gkopt1.setText("A. " + gkquesansmodel.GKOpt1.trim());
				gkopt2.setText("B. " + gkquesansmodel.GKOpt2.trim());
				gkopt3.setText("C. " + gkquesansmodel.GKOpt3.trim());
				gkopt4.setText("D. " + gkquesansmodel.GKOpt4.trim());

				gkcrrightanswer = gkquesansmodel.GKAns;
				
				gkopt1.setEnabled(true);
				gkopt2.setEnabled(true);
				gkopt3.setEnabled(true);
				gkopt4.setEnabled(true);

				// All four options are made visible and enabled again, which undoes a 50:50 from
				// the previous question.
				gkopt1.setVisibility(View.VISIBLE);
				gkopt2.setVisibility(View.VISIBLE);
				gkopt3.setVisibility(View.VISIBLE);
				gkopt4.setVisibility(View.VISIBLE);

				/* count timer */
				
				if (gkrightanswercount < 4) {
					// Questions at 0 to 3 right answers get 30 seconds; from 4 right answers on
					// they get 60.
					toanswercnt = 30;
					secondstxt.setText("30");
				} else {
					toanswercnt = 60;
					secondstxt.setText("60");
				}
				try {

					// The timer music plays only with sound on. Any exception from start is
					// ignored, so the countdown still starts.
					if (gkmusic) {
						gkmusicplyr2.start();
					}

				} catch (Exception e) {
				}

				// Each tick posts to hndlrobj, so all reads and writes of toanswercnt and of views
				// happen on the main thread.
				timobj1 = new TimerTask() {

					@Override
					public void run() {
						hndlrobj.post(new Runnable() {

							@Override
							public void run() {
								// Each tick shows the count first and then lowers it. Scheduled at
								// once with 30, it shows 30 at 0 s, 29 at 1 s, and 0 at 30 s, when
								// time is up.
								secondstxt.setText(toanswercnt + "");

								if (toanswercnt == 0) {
									try {

										Log.e("isanswered", gkisanswered + "-");
										// A timeout ends the game like a wrong answer.
										// gktimecomplt is set first, so no other path stops the
										// music again, and then the result shows the prize for the
										// answers so far.
										gkisanswered = true;
										gktimecomplt = true;

										timobj1.cancel();
										gkmusicplyr2.stop();
										gkmusicplyr2.release();

										showresultdialog();
									} catch (Exception e) {
									}
								} else {
									toanswercnt = toanswercnt - 1;
								}
							}
						});
					}
				};
				// The first run is immediate, and later runs follow every 1000 ms on the shared
				// Timer.
				gkcurtim.schedule(timobj1, 0, 1000);

			}
		}, 7000);

	}

	/**
	 * Seconds left on the current question. Only main-thread code changes it: the posted tick, the
	 * answer and flip paths, and setques' delayed start.
	 */
	int toanswercnt = 30;

	/**
	 * Shows msg in the app's own toast layout, centred vertically, for the long duration.
	 */
	void showcustomtoast(String msg) {
		 
		
		LayoutInflater inflater = getLayoutInflater();
		View layout = inflater.inflate(R.layout.gktoastlayout,
				null);
		TextView text = layout.findViewById(R.id.toasttext);
		text.setText(msg); 
		Toast toast = new Toast(getApplicationContext());
		toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setView(layout);
		toast.show();
	}

	/**
	 * Ends the game on screen: puts today's date as dd/MM/yyyy on the cheque view and hides the
	 * header. It fills the name field from the stored playername, adds the prize for
	 * gkrightanswercount to the stored total and shows the result panel.
	 */
	void showresultdialog() {
		tv_chequedate.setText((new SimpleDateFormat("dd/MM/yyyy"))
				.format(Calendar.getInstance().getTime()));

		layheadr.setVisibility(View.GONE);

		SharedPreferences makesph = getSharedPreferences("kbcpref",
				MODE_PRIVATE);
		SharedPreferences.Editor edtph = makesph.edit();

		entrusername.setText(makesph.getString("playername", null));

		// totalearning is stored as a decimal string and parsed as a long, so totals above
		// 2,147,483,647 still add up. For example, 5000 stored plus a 10,000 win saves "15000".
		long totalearning = Long.parseLong(makesph.getString("totalearning",
				"0"));
		long curureearning = 0;

		// The prize for n right answers is 5000 at 1, doubling each step to 640000 at 8, then
		// 1250000, 2500000, 5000000 and 10000000 at 12. The display strings group digits in lakhs,
		// so "1,60,000" is 160000.
		switch (gkrightanswercount) {
		
		case 1: 
        	gkuseramount.setText("Amount : "+getResources().getString(R.string.Rs)+" 5000"); 
            
            curureearning=5000; 
            edtph.putString("totalearning", (totalearning+curureearning)+"");
            edtph.commit(); 
			break;
		case 2: 
        	gkuseramount.setText("Amount : "+getResources().getString(R.string.Rs)+" 10,000"); 
            
            curureearning=10000; 
            edtph.putString("totalearning", (totalearning+curureearning)+"");
            edtph.commit(); 
			break;
		case 3: 
        	gkuseramount.setText("Amount : "+getResources().getString(R.string.Rs)+" 20,000"); 
            
            curureearning=20000; 
            edtph.putString("totalearning", (totalearning+curureearning)+"");
            edtph.commit(); 
			break;
		case 4: 
        	gkuseramount.setText("Amount : "+getResources().getString(R.string.Rs)+" 40,000"); 
            
            curureearning=40000; 
            edtph.putString("totalearning", (totalearning+curureearning)+"");
            edtph.commit(); 
			break;
		case 5: 
        	gkuseramount.setText("Amount : "+getResources().getString(R.string.Rs)+" 80,000"); 
            
            curureearning=80000; 
            edtph.putString("totalearning", (totalearning+curureearning)+"");
            edtph.commit(); 
			break;
		case 6: 
        	gkuseramount.setText("Amount : "+getResources().getString(R.string.Rs)+" 1,60,000"); 
            
            curureearning=160000; 
            edtph.putString("totalearning", (totalearning+curureearning)+"");
            edtph.commit(); 
			break;
		case 7: 
        	gkuseramount.setText("Amount : "+getResources().getString(R.string.Rs)+" 3,20,000"); 
            
            curureearning=320000; 
            edtph.putString("totalearning", (totalearning+curureearning)+"");
            edtph.commit(); 
			break;
		case 8: 
        	gkuseramount.setText("Amount : "+getResources().getString(R.string.Rs)+" 6,40,000"); 
            
            curureearning=640000; 
            edtph.putString("totalearning", (totalearning+curureearning)+"");
            edtph.commit(); 
			break;
		case 9: 
        	gkuseramount.setText("Amount : "+getResources().getString(R.string.Rs)+" 12,50,000"); 
            
            curureearning=1250000; 
            edtph.putString("totalearning", (totalearning+curureearning)+"");
            edtph.commit(); 
			break;
		case 10: 
        	gkuseramount.setText("Amount : "+getResources().getString(R.string.Rs)+" 25,00,000"); 
            
            curureearning=2500000; 
            edtph.putString("totalearning", (totalearning+curureearning)+"");
            edtph.commit(); 
			break;
		case 11: 
        	gkuseramount.setText("Amount : "+getResources().getString(R.string.Rs)+" 50,00,000"); 
            
            curureearning=5000000; 
            edtph.putString("totalearning", (totalearning+curureearning)+"");
            edtph.commit(); 
			break;
		case 12: 
        	gkuseramount.setText("Amount : "+getResources().getString(R.string.Rs)+" 1 CRORE"); 
            
            curureearning=10000000; 
            edtph.putString("totalearning", (totalearning+curureearning)+"");
            edtph.commit(); 
			break;

		// With no right answers, the amount shows 0 and nothing is added to the stored total.
		default: 
        	gkuseramount.setText("Amount : "+getResources().getString(R.string.Rs)+" 0");
			break;
		}

		vwwonlay.setVisibility(View.VISIBLE);
		chek = false;
	}

}
