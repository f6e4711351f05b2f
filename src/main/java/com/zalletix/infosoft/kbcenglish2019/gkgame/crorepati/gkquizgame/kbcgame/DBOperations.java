package com.zalletix.infosoft.kbcenglish2019.gkgame.crorepati.gkquizgame.kbcgame;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Helper over a database that ships as an asset of the same name: on first use the asset is copied
 * into the app's database path, then opened. The tables come with the file, so creating and
 * upgrading do nothing.
 */
public class DBOperations extends SQLiteOpenHelper {

    private final Context context;
    private final String name;

    public DBOperations(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        this.context = context;
        this.name = name;
    }

    @Override
    public synchronized SQLiteDatabase getWritableDatabase() {
        File db = context.getDatabasePath(name);
        // The copy runs only when no file is there, so an installed app keeps its file even if the
        // asset changes.
        if (!db.exists()) {
            // On a fresh install the databases folder may not exist yet, and FileOutputStream
            // cannot create it.
            db.getParentFile().mkdirs();
            try (InputStream in = context.getAssets().open(name);
                 OutputStream out = new FileOutputStream(db)) {
                byte[] buffer = new byte[8192];
                int read;
                // read returns -1 at the end of the stream, which ends the loop.
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
            } catch (IOException e) {
                // The overridden signature cannot throw IOException, so the failure is rethrown
                // unchecked.
                throw new IllegalStateException("Cannot copy the bundled database " + name, e);
            }
        }
        return super.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
