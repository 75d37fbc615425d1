/*
 * Stand-in for the device's media store (the provider behind the "media" authority). It keeps
 * each inserted row in memory, file path (_data) included, and hands back its content Uri.
 */
package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

public class MediaProvider extends ContentProvider {
    public final List<ContentValues> rows = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        rows.add(new ContentValues(values));
        return ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, rows.size());
    }

    @Override
    public synchronized String getType(Uri uri) {
        int row = (int) ContentUris.parseId(uri) - 1;
        return row >= 0 && row < rows.size() ? rows.get(row).getAsString(MediaStore.MediaColumns.MIME_TYPE) : null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }
}
