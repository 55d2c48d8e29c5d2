/*
 * Copies a prepackaged SQLite database out of the app's assets to a fixed absolute path the first
 * time the class is constructed, so a later open by that path finds a file there. The constructor
 * never sets the database field; it is left for other code to assign.
 */
package app.list;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Holds the bank database for main2, which opens it by absolute path and assigns it to database.
 */
public class BankDatabase {

    public SQLiteDatabase database;

    /**
     * Copies bank_db.sqlite from the assets to the path main2 opens, unless a copy is already
     * there.
     */
    public BankDatabase(Context context) {
        File file = new File("/data/data/com.ralrivex.calldetails/bank_db.sqlite");
        // An existing file is kept as it is, so the asset is copied only once and never replaces
        // an earlier copy.
        if (file.exists()) return;
        try {
            file.getParentFile().mkdirs();
            InputStream in = context.getAssets().open("bank_db.sqlite");
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            // The copy moves 8192 bytes at a time instead of loading the whole asset into memory,
            // and stops when read returns -1 at the end of the asset.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            out.close();
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
