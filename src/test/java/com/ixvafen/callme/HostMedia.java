package com.ixvafen.callme;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The host's part of a phone: its gallery, the media provider (authority media) for images. An
 * insert keeps the picture's path and date added (seconds) and tells the observers of the
 * collection, as Android's media scanner does; a query lists the collection's pictures, newest
 * first, with the asked columns (_id, _data, date_added, _display_name); a picture inserted by
 * folder and name gets its file there, which openFile opens for the app to write. The start's
 * {@code screenshot} command inserts one.
 */
public class HostMedia extends ContentProvider {
    private static final String[] COLUMNS = {MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.DATE_ADDED, MediaStore.Images.ImageColumns.DISPLAY_NAME};
    /** Rows: collection uri, then the values of COLUMNS. */
    private final List<Object[]> images = new ArrayList<>();

    /**
     * Takes a screenshot as a phone does: the top window as a PNG in the Pictures/Screenshots
     * folder, added to the gallery. Returns the file.
     */
    public static File screenshot(AppDriver d) throws Exception {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Screenshots");
        String name = "Screenshot_" + new SimpleDateFormat("yyyyMMdd-HHmmss-SSS", Locale.US).format(new Date()) + ".png";
        File file = new File(dir, name);
        d.png(file);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.ImageColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, name);
        values.put(MediaStore.Images.ImageColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
        d.app().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return file;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        String[] columns = projection == null ? COLUMNS : projection;
        MatrixCursor c = new MatrixCursor(columns);
        for (int i = images.size() - 1; i >= 0; i--) {
            Object[] image = images.get(i);
            if (!uri.toString().startsWith(image[0].toString())) {
                continue;
            }
            Object[] row = new Object[columns.length];
            for (int k = 0; k < columns.length; k++) {
                for (int j = 0; j < COLUMNS.length; j++) {
                    if (COLUMNS[j].equals(columns[k])) {
                        row[k] = image[j + 1];
                    }
                }
            }
            c.addRow(row);
        }
        return c;
    }

    @Override
    public String getType(Uri uri) {
        return "image/*";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Uri added;
        synchronized (this) {
            long id = images.size() + 1;
            String data = values.getAsString(MediaStore.Images.ImageColumns.DATA);
            Long date = values.getAsLong(MediaStore.Images.ImageColumns.DATE_ADDED);
            if (data == null) {
                // a new picture by folder and name, as the app writes one (openFile then opens it)
                data = new File(new File(Environment.getExternalStorageDirectory(),
                        values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH)),
                        values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)).getPath();
            }
            images.add(new Object[]{uri, id, data, date == null ? System.currentTimeMillis() / 1000 : date,
                    values.getAsString(MediaStore.Images.ImageColumns.DISPLAY_NAME)});
            added = ContentUris.withAppendedId(uri, id);
        }
        getContext().getContentResolver().notifyChange(added, null);
        return added;
    }

    /** The picture's file, made with its folder when it is written the first time. */
    @Override
    public synchronized ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        long id = ContentUris.parseId(uri);
        if (id < 1 || id > images.size()) {
            throw new FileNotFoundException(uri.toString());
        }
        File file = new File((String) images.get((int) id - 1)[2]);
        file.getParentFile().mkdirs();
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
