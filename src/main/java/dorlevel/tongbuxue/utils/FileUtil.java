/*
 * Supplies photo file paths and their MediaStore Uris. getFileName makes a new time-stamped path,
 * and getImageContentUri looks that path up in the images table or inserts it there.
 */
package dorlevel.tongbuxue.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import dorlevel.tongbuxue.App;

import java.io.File;

public class FileUtil {

    /**
     * A new photo path in the app's external Pictures folder.
     */
    public static String getFileName() {
        File dir = App.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // The name is the current time in milliseconds, so two calls within the same millisecond
        // return the same path.
        return new File(dir, System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }

    /**
     * The MediaStore content Uri of an image file, registering the file when it is not known yet.
     */
    public static Uri getImageContentUri(Context context, File file) {
        ContentResolver cr = context.getContentResolver();
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // try-with-resources closes the cursor even on the early return. Rows are matched on the
        // DATA column, which holds the absolute file path.
        try (Cursor c = cr.query(images, new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=?", new String[]{file.getAbsolutePath()}, null)) {
            if (c != null && c.moveToFirst()) {
                return ContentUris.withAppendedId(images, c.getLong(0));
            }
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        // The path is registered only when the query found no row. insert may return null if the
        // provider refuses the row, and that null is passed on to the caller.
        return cr.insert(images, values);
    }
}
