/*
 * Drives the game's main menu, a single screen whose menu layout, main image and play button are
 * hidden while an income panel or a won-cheque panel is shown, and restored when that panel is
 * closed. Dismiss and navigation clicks store an action code in the shared field id, then show the
 * interstitial ad if one is loaded. The ad's close callback runs the action id selects and
 * requests the next ad; with no ad loaded, the same action runs at once. A sound flag under
 * "stsound" in the "kbcpref" preferences gates the click sounds and the start sound, and the same
 * file supplies the earnings and player name shown in the panels.
 */
package com.zalletix.infosoft.kbcenglish2019.gkgame.crorepati.gkquizgame.kbcgame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.zalletix.infosoft.kbcenglish2019.gkgame.crorepati.gkquizgame.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class MainActivity extends Activity {

    ImageView
            musicimg,
            incomimg,
            showchequeimg,
            guideimg,
            gotoplayimg,
            cancelimg,
            cancelimgpop,
            moreapp,
            rateapp,
            gkmainimg;

    /**
     * Menu container that every panel-opening click hides and every dismiss path shows again,
     * together with gkmainimg and gotoplayimg.
     */
    LinearLayout lay1;

    /**
     * Last read value of the "stsound" flag; the toggle click rereads preferences instead of
     * relying on this copy.
     */
    String musicvl;
    /**
     * wonvw is the cheque panel and incmvw the income panel; each is shown in place of the menu
     * views.
     */
    View wonvw, incmvw;
    EditText username;
    TextView
            userincm,
            tv_chequedate,
            usertotincome;

    InterstitialAd interstitialAd;

    // action to run once the interstitial ad is closed
    int id;

    /**
     * Must run before any click handler touches interstitialAd, which is why onCreate calls it
     * first; it builds the ad, sends the first request and attaches the close listener that serves
     * every later show.
     */
    public void loadAd() {

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_inter));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();

                // Code 101 closes the income panel, 102 closes the cheque panel, 103 opens
                // HowToPlayActivity, 104 opens PlayActivity and 105 closes both panels; any other
                // value, including the default 0, only triggers the reload.
                switch (id) {

                    case 101:
                        lay1.setVisibility(View.VISIBLE);
                        gkmainimg.setVisibility(View.VISIBLE);
                        gotoplayimg.setVisibility(View.VISIBLE);
                        incmvw.setVisibility(View.GONE);
                        break;

                    case 102:
                        lay1.setVisibility(View.VISIBLE);
                        gkmainimg.setVisibility(View.VISIBLE);
                        gotoplayimg.setVisibility(View.VISIBLE);
                        wonvw.setVisibility(View.GONE);


                        break;

                    case 103:
                        startActivity(new Intent(MainActivity.this, HowToPlayActivity.class));
                        break;

                    case 104:
                        startActivity(new Intent(MainActivity.this, PlayActivity.class));
                        break;

                    case 105:
                        lay1.setVisibility(View.VISIBLE);
                        gkmainimg.setVisibility(View.VISIBLE);
                        gotoplayimg.setVisibility(View.VISIBLE);
                        incmvw.setVisibility(View.GONE);
                        wonvw.setVisibility(View.GONE);

                        break;
                }
                // Each show uses up the loaded ad, so a new request is sent after every close so
                // that isLoaded can become true again for the next click.
                reload();
            }
        });
    }

    /**
     * Reuses the same InterstitialAd object, so the listener set in loadAd and its switch on id
     * stay attached.
     */
    public void reload() {

        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    PopupWindow gkprivacydig;

    /**
     * super is not called, so back from this screen never finishes the activity; it always
     * restores the menu through code 105, either after the ad closes or immediately.
     */
    @Override
    public void onBackPressed() {
        if (wonvw.getVisibility() == View.VISIBLE){
            id = 105;
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                lay1.setVisibility(View.VISIBLE);
                gkmainimg.setVisibility(View.VISIBLE);
                gotoplayimg.setVisibility(View.VISIBLE);
                incmvw.setVisibility(View.GONE);
                wonvw.setVisibility(View.GONE);
            }

        } else {
            id = 105;
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                lay1.setVisibility(View.VISIBLE);
                gkmainimg.setVisibility(View.VISIBLE);
                gotoplayimg.setVisibility(View.VISIBLE);
                incmvw.setVisibility(View.GONE);
                wonvw.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //ads load
        loadAd();

        //connectivity of ids...
        musicimg = findViewById(R.id.gkmusicopt);
        incomimg = findViewById(R.id.gkmenugetincm);

        showchequeimg = findViewById(R.id.gkwinchq);
        guideimg = findViewById(R.id.gkmenuhelp);
        gotoplayimg = findViewById(R.id.gkstartopt);
        cancelimg = findViewById(R.id.gkwondgex);
        cancelimgpop = findViewById(R.id.gkplclpo);
        moreapp = findViewById(R.id.moreapp);
        rateapp = findViewById(R.id.rateapp);
        gkmainimg = findViewById(R.id.gkaminimg);


        // view and tv .
        lay1 = findViewById(R.id.gkmenulay1);
        wonvw = findViewById(R.id.gkmenushowchq);
        incmvw = findViewById(R.id.gkmenushowincome);


        username = findViewById(R.id.tv_playername);
        userincm = findViewById(R.id.tv_playeramount);
        tv_chequedate = findViewById(R.id.tv_chequedate);

        usertotincome = findViewById(R.id.gkplmytotincm);

        //shared pref.
        final SharedPreferences sharedPreferences = getSharedPreferences("kbcpref", Context.MODE_PRIVATE);
        final SharedPreferences.Editor edit = sharedPreferences.edit();


        // An unset flag counts as "on", so sound is enabled on first launch.
        musicvl = sharedPreferences.getString("stsound", "on");
        if (musicvl.equalsIgnoreCase("on")) {
            musicimg.setImageResource(R.drawable.ic_main_icon_1);
        } else {
            musicimg.setImageResource(R.drawable.ic_main_icon_1_1);

        }


        // Start sound is played only once per creation of the activity, not on resume.
        if (musicvl.equalsIgnoreCase("on")) {
            // A new MediaPlayer is created per sound and released once it has played.
            MediaPlayer mp = MediaPlayer.create(this, R.raw.gkappstart);
            mp.start();
            mp.setOnCompletionListener(MediaPlayer::release);
        }

        //date setting
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        String currentDateandTime = sdf.format(Calendar.getInstance().getTime());
        tv_chequedate.setText(currentDateandTime);


        // Flips the stored flag and the icon together; the selection sound is played only when
        // turning sound on, so switching it off is silent.
        musicimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                musicvl = sharedPreferences.getString("stsound", "on");
                if (musicvl.equalsIgnoreCase("on")) {
                    musicimg.setImageResource(R.drawable.ic_main_icon_1_1);
                    edit.putString("stsound", "off");
                    edit.commit();
                } else {
                    MediaPlayer mp = MediaPlayer.create(MainActivity.this, R.raw.gkselectopt);
                    mp.start();
                    mp.setOnCompletionListener(MediaPlayer::release);
                    musicimg.setImageResource(R.drawable.ic_main_icon_1);
                    edit.putString("stsound", "on");
                    edit.commit();
                }
            }
        });


        // Opens the income panel without an ad; earnings are stored as a String and default to
        // "0".
        incomimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String state = sharedPreferences.getString("stsound", "on");
                if (state.equalsIgnoreCase("on")) {
                    MediaPlayer mp = MediaPlayer.create(MainActivity.this, R.raw.gkselectopt);
                    mp.start();
                    mp.setOnCompletionListener(MediaPlayer::release);
                }

                String amm = sharedPreferences.getString("totalearning", "0");
                lay1.setVisibility(View.GONE);
                gkmainimg.setVisibility(View.GONE);
                gotoplayimg.setVisibility(View.GONE);
                incmvw.setVisibility(View.VISIBLE);
                // With "5000" stored, the text reads "Your Total Earning = ", then the R.string.Rs
                // text, a space and 5000.
                usertotincome.setText("Your Total Earning = " + getResources().getString(R.string.Rs) + " " + amm);

            }
        });


        // Closes the income panel through code 101, after the ad if one is loaded.
        cancelimgpop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                id = 101;
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    lay1.setVisibility(View.VISIBLE);
                    gkmainimg.setVisibility(View.VISIBLE);
                    gotoplayimg.setVisibility(View.VISIBLE);
                    incmvw.setVisibility(View.GONE);


                }
            }
        });


        // Opens the cheque panel filled with the stored earnings and player name; the name field
        // stays editable and is saved when the panel is closed.
        showchequeimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String state = sharedPreferences.getString("stsound", "on");
                if (state.equalsIgnoreCase("on")) {
                    MediaPlayer mp = MediaPlayer.create(MainActivity.this, R.raw.gkselectopt);
                    mp.start();
                    mp.setOnCompletionListener(MediaPlayer::release);
                }
                lay1.setVisibility(View.GONE);
                gkmainimg.setVisibility(View.GONE);
                gotoplayimg.setVisibility(View.GONE);

                wonvw.setVisibility(View.VISIBLE);
                String amm = sharedPreferences.getString("totalearning", "0");
                userincm.setText("Amount : " + getResources().getString(R.string.Rs) + " " + amm);
                String namm = sharedPreferences.getString("playername", null);
                username.setText(namm);
            }
        });

        // Saves the edited name only when the field is not empty, so clearing it keeps the
        // previous stored name, then closes the panel through code 102.
        cancelimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!username.getText().toString().equalsIgnoreCase("")) {
                    edit.putString("playername", username.getText().toString());
                    edit.commit();
                }

                id = 102;
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    lay1.setVisibility(View.VISIBLE);
                    gkmainimg.setVisibility(View.VISIBLE);
                    gotoplayimg.setVisibility(View.VISIBLE);
                    wonvw.setVisibility(View.GONE);

                }
            }
        });

        // Shows the guide through code 103, either after the ad closes or immediately.
        guideimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String state = sharedPreferences.getString("stsound", "on");
                if (state.equalsIgnoreCase("on")) {
                    MediaPlayer mp = MediaPlayer.create(MainActivity.this, R.raw.gkselectopt);
                    mp.start();
                    mp.setOnCompletionListener(MediaPlayer::release);
                }

                id = 103;
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    startActivity(new Intent(MainActivity.this, HowToPlayActivity.class));

                }
            }
        });

        // Starts a game through code 104; the "strtmus" flag is written before either path leaves
        // this screen.
        gotoplayimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String state = sharedPreferences.getString("stsound", "on");
                if (state.equalsIgnoreCase("on")) {
                    MediaPlayer mp = MediaPlayer.create(MainActivity.this, R.raw.gkselectopt);
                    mp.start();
                    mp.setOnCompletionListener(MediaPlayer::release);
                }

                // This local preference object and editor shadow the outer ones but open the same
                // "kbcpref" file.
                SharedPreferences sharedPreferences = getSharedPreferences("kbcpref", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();

                edit.putString("strtmus", "yes");
                edit.commit();
                id = 104;
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {

                    startActivity(new Intent(MainActivity.this, PlayActivity.class));
                }

            }
        });

        // Opens the developer's store page through an ACTION_VIEW intent.
        moreapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=sample studio")));
            }
        });

        // Builds the store listing address from this app's own package name, so it follows any
        // change of application id.
        rateapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final String appPackageName = getPackageName();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));

            }
        });


        //privacy

        ImageView opengkprivacy = findViewById(R.id.opengkprivacy);

        // A new popup is built on every tap, with share, rate and more-apps rows wired below and
        // anchored under the tapped icon.
        opengkprivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gkprivacydig = new PopupWindow(MainActivity.this);
                // A background drawable is set so that setOutsideTouchable below can dismiss the
                // popup when the user touches outside it.
                gkprivacydig.setBackgroundDrawable(new BitmapDrawable());

                View layout = getLayoutInflater().inflate(R.layout.activity_privacy, null);
                gkprivacydig.setContentView(layout);


                LinearLayout gkratetheappopn, gkprivacyoptn, gkmoreappsopt, gkshareappopt;
                gkratetheappopn = layout.findViewById(R.id.gkrateus);
                gkprivacyoptn = layout.findViewById(R.id.gkprivacy);
                gkmoreappsopt = layout.findViewById(R.id.gkMoreApps);
                gkshareappopt = layout.findViewById(R.id.gkshareapp);

                gkshareappopt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Share text is the app name followed by a store link built from the
                        // package name.
                        String shareBody = "Application " + getResources().getString(R.string.app_name) +
                                " .click the link to download now http://play.google.com/store/apps/details?id=" + getPackageName();
                        Intent share = new Intent(android.content.Intent.ACTION_SEND);
                        share.setType("text/plain");
                        share.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                        // A chooser lets the user pick which app sends the plain-text message.
                        startActivity(Intent.createChooser(share, "Share using"));

                    }
                });


                gkratetheappopn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final String appPackageName = getPackageName();
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                    }
                });

                gkmoreappsopt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(
                                new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=sample studio")));

                    }
                });


                // Focusable makes the popup take key and touch input while it is open.
                gkprivacydig.setFocusable(true);
                gkprivacydig.setWindowLayoutMode(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                gkprivacydig.setOutsideTouchable(true);


                // Offsets are in pixels: no horizontal shift and 20 below the anchor's bottom
                // edge.
                gkprivacydig.showAsDropDown(v, 0, 20);

            }
        });


    }

    /**
     * Only the superclass call runs; no menu state or ad is refreshed on resume.
     */
    @Override
    protected void onResume() {
        super.onResume();

    }


}
