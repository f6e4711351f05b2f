package com.zalletix.infosoft.kbcenglish2019.gkgame.crorepati.gkquizgame.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;

/**
 * Bar chart of the audience poll: one bar per model, side by side, in the model's colour and with
 * a height in proportion to its value out of 100. The legend is drawn under each bar.
 */
public class BarGraph extends View {

    private final ArrayList<GraphModel> bars = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int legendColor = Color.BLACK;
    private float legendTextSize = 1F;
    // share of the full heights drawn, raised from 0 to 1 by startAnimation
    private float grown = 1F;

    public BarGraph(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setLegendColor(int color) {
        legendColor = color;
        invalidate();
    }

    /**
     * The legend size, as a multiple of the default 14sp text.
     */
    public void setLegendTextSize(float size) {
        legendTextSize = size;
        invalidate();
    }

    /**
     * Grows the bars from zero to their full heights in one second, bars added later included.
     */
    public void startAnimation() {
        ValueAnimator grow = ValueAnimator.ofFloat(0F, 1F);
        grow.setDuration(1000);
        grow.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                grown = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        grow.start();
    }

    public void addBar(GraphModel bar) {
        bars.add(bar);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bars.isEmpty()) {
            return;
        }
        // 14sp is converted to pixels for this display, then scaled, so a size of 1 gives 14sp.
        float textSize = legendTextSize * TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics());
        // The legend strip under the bars is 1.5 text heights tall. For example, a 300 px view
        // with 40 px text puts the base at 240.
        float base = getHeight() - textSize * 1.5F;
        // Each bar gets an equal share of the width. The early return above keeps the divisor from
        // being zero.
        float slot = (float) getWidth() / bars.size();
        paint.setTextSize(textSize);
        for (int i = 0; i < bars.size(); i++) {
            GraphModel bar = bars.get(i);
            float centre = slot * i + slot / 2;
            paint.setColor(bar.color);
            // The bar is half a slot wide and centred in it. A value of 50, fully grown, reaches
            // halfway from the base to the top. A value over 100 would go past the top edge.
            canvas.drawRect(centre - slot / 4, base - base * grown * bar.value / 100F, centre + slot / 4, base, paint);
            paint.setColor(legendColor);
            // The legend baseline sits 0.3 text heights above the bottom edge, inside the strip
            // kept free below the base.
            canvas.drawText(bar.legend, centre, getHeight() - textSize * 0.3F, paint);
        }
    }
}
