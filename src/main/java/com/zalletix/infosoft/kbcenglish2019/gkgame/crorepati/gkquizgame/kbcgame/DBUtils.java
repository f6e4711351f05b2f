/*
 * Reads every quiz question, with its four options and its answer, from the English GK SQLite
 * table into a list of QuestionModel objects. The constructor passes the database file name and
 * version to the parent class. getQuesAns then queries the whole table and copies each row's
 * columns into a new model.
 */
package com.zalletix.infosoft.kbcenglish2019.gkgame.crorepati.gkquizgame.kbcgame;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

public class DBUtils extends DBOperations {

    private static final String gkdbnm = "englishgk.sqlite";
    private static final int dbvrsn = 1;
    private final String gkdbtbl = "enggkcrorpatitable";

    public DBUtils(Context context) {
        super(context, gkdbnm, null, dbvrsn);
    }

    public ArrayList<QuestionModel> getQuesAns() {
        // No selection, grouping or ordering is given, so every row comes back in the database's
        // own order. An empty table yields an empty list.
        Cursor crs=getWritableDatabase().query(gkdbtbl,new String[]{"engqid","engquestion","engoptiona","engoptionb","engoptionc","engoptiond","englishqanswer"},null,null,null,null,null);
        ArrayList<QuestionModel> qalist=new ArrayList<>();
        // moveToNext starts before the first row, so the loop visits each row once. The cursor is
        // closed once every row is read.
        while(crs.moveToNext())
        {
            QuestionModel qamdl=new QuestionModel();
            qamdl.GKQuesid = crs.getInt(crs.getColumnIndex("engqid"));
            qamdl.GKQuesname = crs.getString(crs.getColumnIndex("engquestion"));
            qamdl.GKOpt1 = crs.getString(crs.getColumnIndex("engoptiona"));
            qamdl.GKOpt2 = crs.getString(crs.getColumnIndex("engoptionb"));
            qamdl.GKOpt3 = crs.getString(crs.getColumnIndex("engoptionc"));
            qamdl.GKOpt4 = crs.getString(crs.getColumnIndex("engoptiond"));
            qamdl.GKAns = crs.getString(crs.getColumnIndex("englishqanswer"));
            qalist.add(qamdl);
        }
        crs.close();
        return qalist;
    }
}
