package de.nornera.laenderpunkte;

import android.database.Cursor;

import com.google.firebase.firestore.FieldPath;

import java.util.ArrayList;

import k0.f_2;
import sync.SyncListener;

class OtherUsersSyncListener implements f_2 {
    final String userId;
    final SyncListener callback;
    final int syncMode;
    final CloudSyncHelper cloudSyncHelper;

    @Override
    public void e(Object documentReference) {
        ArrayList<String> otherUserIds = new ArrayList<String>();
        String query = "SELECT BenutzerId FROM Benutzer WHERE BenutzerId <> ?";
        Cursor cursor = cloudSyncHelper.database.rawQuery(query, new String[]{String.valueOf(userId)});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            otherUserIds.add(cursor.getString(0));
            cursor.moveToNext();
        }
        cursor.close();

        if (otherUserIds.size() == 0) { // There are no other users
            cloudSyncHelper.database.close();
            callback.onSyncResult(0, syncMode, "");
        }
        else {
            cloudSyncHelper.firestore.a("laenderpunkte")
                    .x(FieldPath.documentId(), otherUserIds).g()
                    .d(new SyncResultListener(this))
                    .f(new SyncFailureListener((this)));
        }
    }

    OtherUsersSyncListener(CloudSyncHelper cloudSyncHelper, String userId, SyncListener callback, int syncMode) {
        this.cloudSyncHelper = cloudSyncHelper;
        this.userId = userId;
        this.callback = callback;
        this.syncMode = syncMode;
    }
}
