/*
 * Shows a two-step how-to-play screen. It opens on a guide background image, and tapping the
 * gotohelp2 view switches to a black background, hides that view and reveals the laylife layout,
 * the close view and the bottom view. Pressing close or back ends the activity.
 */
package com.zalletix.infosoft.kbcenglish2019.gkgame.crorepati.gkquizgame.kbcgame;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalletix.infosoft.kbcenglish2019.gkgame.crorepati.gkquizgame.R;

public class HowToPlayActivity extends Activity {
    RelativeLayout helplay;
    TextView secondscr,closescr;
    LinearLayout linrlay1,bottomview;
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_howtoplay);

        linrlay1=findViewById(R.id.laylife);
        helplay=findViewById(R.id.mnguide);
        secondscr=findViewById(R.id.gotohelp2);
        closescr=findViewById(R.id.closehelp);
        helplay.setBackgroundResource(R.drawable.gkguidebkg1);
        bottomview=findViewById(R.id.bottomview);

        secondscr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Replacing the guide image set in onCreate with plain black marks the second step.
               // Hiding the tapped view also stops it from firing again.
               helplay.setBackgroundColor(Color.BLACK);
               secondscr.setVisibility(View.GONE);
               linrlay1.setVisibility(View.VISIBLE);
                closescr.setVisibility(View.VISIBLE);
                bottomview.setVisibility(View.VISIBLE);
            }
        });
        closescr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Close goes through the same back-press path, so both ways out end the activity
                // alike.
                onBackPressed();
            }
        });
    }
}
