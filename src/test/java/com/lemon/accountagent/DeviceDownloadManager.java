package com.lemon.accountagent;

import android.app.DownloadManager;
import android.database.Cursor;
import android.database.CursorWrapper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDownloadManager;

/** The host's DownloadManager: its rows read as on a device, where the sizes (Robolectric's long columns) also read as int (AppRun does the downloads). */
@Implements(DownloadManager.class)
public class DeviceDownloadManager extends ShadowDownloadManager {
    @Override
    @Implementation
    protected Cursor query(DownloadManager.Query query) {
        return new CursorWrapper(super.query(query)) {
            @Override
            public int getInt(int column) {
                int value = super.getInt(column);
                // A zero int falls back to the same column read as a long and narrowed to int, so
                // a column that only holds a long still reads as its size.
                return value != 0 ? value : (int) getLong(column);
            }
        };
    }
}
