/*
 * Serves media rows from one in-memory SQLite table, each row tagged with the two path segments
 * after the volume, so images, videos and thumbnails share storage yet stay apart. Query, update
 * and delete all scope themselves to that tag through where() and args(), which must stay in step,
 * and add an _id match when the Uri carries an id. Inserts place each file under the public folder
 * named by its relative path, and openFile and delete then work on the files at those paths.
 * call() records a delete request's Uris in a static list that confirmDelete later consumes.
 */
package com.belderix.petmarvel.host;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Shadows;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * Host adapter for tests: the phone's media store (Android's MediaProvider, absent under Robolectric). Images and
 * videos the app inserts are files under the shared storage folders, listed, opened and deleted by content Uri;
 * a delete request waits for the user, whom {@link #confirmDelete} plays.
 */
public class HostMediaStore extends ContentProvider {
    /**
     * Static so confirmDelete, which has no provider instance, can reach the Uris; it is guarded
     * by its own monitor, and each new request replaces the last rather than adding to it.
     */
    private static final List<Uri> pending = new ArrayList<>();
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // A null path gives an in-memory database, so rows last only as long as this provider
        // instance.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, kind TEXT, _data TEXT, _display_name TEXT, mime_type TEXT, _size INTEGER,"
                + " date_modified INTEGER, duration INTEGER, video_id INTEGER, bucket_display_name TEXT)");
        return true;
    }

    /** "images/media", "video/media" or "video/thumbnails" from content://media/external/... */
    private static String kind(Uri uri) {
        return uri.getPathSegments().get(1) + "/" + uri.getPathSegments().get(2);
    }

    private static String where(Uri uri, String selection) {
        // A fourth segment means the Uri names one row, so its id is matched too; a caller's
        // selection placeholders come after these two, which is the order args() fills.
        String w = "kind = ?" + (uri.getPathSegments().size() > 3 ? " AND _id = ?" : "");
        return selection == null ? w : w + " AND (" + selection + ")";
    }

    /** The values of where()'s own parameters, then the caller's. */
    private static String[] args(Uri uri, String[] args) {
        List<String> all = new ArrayList<>(List.of(kind(uri)));
        // parseId reads the last segment, the same one whose presence made where() add "_id = ?".
        if (uri.getPathSegments().size() > 3) all.add(String.valueOf(ContentUris.parseId(uri)));
        if (args != null) all.addAll(List.of(args));
        return all.toArray(new String[0]);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        return db.query("files", projection, where(uri, selection), args(uri, args), null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Works on a copy so the caller's values are untouched by the removals and additions
        // below.
        ContentValues row = new ContentValues(values);
        String dir = values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
        // Without an explicit DATA path, the file is the display name inside the public directory
        // named by RELATIVE_PATH, e.g. "Pictures/Pet" and "a.jpg" give
        // <storage>/Pictures/Pet/a.jpg.
        if (!row.containsKey(MediaStore.MediaColumns.DATA))
            row.put(MediaStore.MediaColumns.DATA, new File(Environment.getExternalStoragePublicDirectory(dir), values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)).getPath());
        // The table has no relative-path column, so the key must go before the insert.
        row.remove(MediaStore.MediaColumns.RELATIVE_PATH);
        // The bucket is the name of the file's folder, e.g. "Pet" for .../Pictures/Pet/a.jpg.
        row.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, new File(row.getAsString(MediaStore.MediaColumns.DATA)).getParentFile().getName());
        row.put("kind", kind(uri));
        // Size is recorded as zero, not the file's length, since nothing has been written at
        // insert time.
        row.put(MediaStore.MediaColumns.SIZE, 0);
        row.put(MediaStore.MediaColumns.DATE_MODIFIED, System.currentTimeMillis() / 1000);
        // Appending the row id gives the returned Uri the fourth segment that makes later calls
        // match this one row.
        return ContentUris.withAppendedId(uri, db.insert("files", null, row));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Looks the path up through query(), so the same kind and id scoping applies.
        try (Cursor c = query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (!c.moveToFirst()) throw new FileNotFoundException(uri.toString());
            File file = new File(c.getString(0));
            // Creates missing folders so opening a just-inserted row for writing can create its
            // file.
            file.getParentFile().mkdirs();
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // Files are removed first, because the rows hold their only paths; the same selection and
        // args then pick the rows deleted below.
        try (Cursor c = query(uri, new String[]{MediaStore.MediaColumns.DATA}, selection, args, null)) {
            while (c.moveToNext()) new File(c.getString(0)).delete();
        }
        return db.delete("files", where(uri, selection), args(uri, args));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update("files", values, where(uri, selection), args(uri, args));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /** MediaStore.createDeleteRequest: an intent for the system's confirmation screen, the Uris kept until the user answers. */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // The pending intent's action is the method name, so some activity must take that action;
        // SystemApps declares one for create_delete_request.
        ClipData clip = extras.getParcelable(MediaStore.EXTRA_CLIP_DATA);
        synchronized (pending) {
            // Clearing first keeps only the newest request's Uris.
            pending.clear();
            for (int i = 0; i < clip.getItemCount(); i++) pending.add(clip.getItemAt(i).getUri());
        }
        Bundle out = new Bundle();
        out.putParcelable(MediaStore.EXTRA_RESULT, PendingIntent.getActivity(getContext(), 0, new Intent(method), PendingIntent.FLAG_IMMUTABLE));
        return out;
    }

    /** The user allows the delete request the activity started: the files go and the activity gets RESULT_OK. */
    public static void confirmDelete(Activity activity) {
        synchronized (pending) {
            // Deletes through the activity's resolver, which reaches delete() above, so files and
            // rows both go; clearing afterwards makes a second confirm delete nothing.
            for (Uri uri : pending) activity.getContentResolver().delete(uri, null, null);
            pending.clear();
        }
        // Answers the request code of the last intent-sender request the activity started, so that
        // request must be the delete.
        Shadows.shadowOf(activity).callOnActivityResult(Shadows.shadowOf(activity).getLastIntentSenderRequest().requestCode, Activity.RESULT_OK, null);
    }
}
