/*
 * Completes the two-way sync: for each fetched user document it records codes missing locally,
 * replaces that user's local visits and date with the cloud copy, then closes the database and
 * reports 0 with the collected merge string. An unsuccessful task is left to SyncFailureListener.
 */
package de.nornera.laenderpunkte;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.Objects;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class SyncResultListener implements OnCompleteListener<QuerySnapshot> {
    final OtherUsersSyncListener listener;

    @Override
    public void onComplete(Task<QuerySnapshot> task) {
        if (task.isSuccessful()) {
            QuerySnapshot documentSnapshots = task.getResult();
            // requireNonNull throws if a successful task carries no result.
            for (DocumentSnapshot document : Objects.requireNonNull(documentSnapshots)) {
                String userId = document.getId();
                String countryList = document.get("Laenderliste").toString();
                final String lastSync = document.get("Datum").toString();
                String oldCountryList = LaenderDatabaseHelper.getVisitedCodes(listener.cloudSyncHelper.database, userId);
                if (!countryList.equals(oldCountryList))
                    listener.cloudSyncHelper.mergedCountries += listener.cloudSyncHelper.missingCountries(userId, countryList);
                listener.cloudSyncHelper.database.delete("Besucht", "BenutzerId=?", new String[]{userId});
                LaenderDatabaseHelper.updateUserDate(listener.cloudSyncHelper.database, userId, lastSync);
                LaenderDatabaseHelper.insertVisits(listener.cloudSyncHelper.database, userId, countryList);
            }
            listener.cloudSyncHelper.database.close();
            listener.callback.onSyncResult(0, listener.syncMode, listener.cloudSyncHelper.mergedCountries);
        }
    }

    SyncResultListener(OtherUsersSyncListener listener) {
        this.listener = listener;
    }
}
