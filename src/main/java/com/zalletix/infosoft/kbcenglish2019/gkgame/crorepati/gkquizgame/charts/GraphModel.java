package com.zalletix.infosoft.kbcenglish2019.gkgame.crorepati.gkquizgame.charts;

/**
 * One bar of a BarGraph: the legend under it, its value out of 100 and its colour.
 */
public class GraphModel {
    final String legend;
    /**
     * The value is not range-checked. BarGraph divides it by 100, so 100 fills the height above
     * the legend.
     */
    final int value;
    final int color;

    public GraphModel(String legend, int value, int color) {
        this.legend = legend;
        this.value = value;
        this.color = color;
    }
}
