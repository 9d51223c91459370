/*
 * Second step of the two-way sync, run after the own upload succeeds. It gathers every other user
 * id from the local Benutzer table and fetches their documents with one whereIn query on the
 * document id, passing the result to SyncResultListener and failures to SyncFailureListener; with
 * no other users it closes the shared database and reports success with an empty merge string.
 */
package de.nornera.laenderpunkte;

import android.database.Cursor;

import com.google.firebase.firestore.FieldPath;

import java.util.ArrayList;

import com.google.android.gms.tasks.OnSuccessListener;
import sync.SyncListener;

class OtherUsersSyncListener implements OnSuccessListener {
    final String userId;
    final SyncListener callback;
    final int syncMode;
    final CloudSyncHelper cloudSyncHelper;

    @Override
    public void onSuccess(Object documentReference) {
        ArrayList<String> otherUserIds = new ArrayList<String>();
        String query = "SELECT BenutzerId FROM Benutzer WHERE BenutzerId <> ?";
        Cursor cursor = cloudSyncHelper.database.rawQuery(query, new String[]{String.valueOf(userId)});
        // On an empty result isAfterLast is already true, so the loop is skipped.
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
            cloudSyncHelper.firestore.collection("laenderpunkte")
                    .whereIn(FieldPath.documentId(), otherUserIds).get()
                    .addOnCompleteListener(new SyncResultListener(this))
                    .addOnFailureListener(new SyncFailureListener(this));
        }
    }

    OtherUsersSyncListener(CloudSyncHelper cloudSyncHelper, String userId, SyncListener callback, int syncMode) {
        this.cloudSyncHelper = cloudSyncHelper;
        this.userId = userId;
        this.callback = callback;
        this.syncMode = syncMode;
    }
}
