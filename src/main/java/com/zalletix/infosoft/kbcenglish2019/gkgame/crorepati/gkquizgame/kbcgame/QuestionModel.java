/*
 * Plain mutable holder with public fields: one int and six Strings.
 */
package com.zalletix.infosoft.kbcenglish2019.gkgame.crorepati.gkquizgame.kbcgame;

public class QuestionModel {
    public int GKQuesid;
    public String GKQuesname,GKOpt1,GKOpt2,GKOpt3,GKOpt4,GKAns;
}
