package de.nornera.laenderpunkte;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.Objects;

import k0.d_2;
import k0.h_2;

class SyncResultListener implements d_2<QuerySnapshot> {
    final OtherUsersSyncListener listener;

    @Override
    public void a(h_2<QuerySnapshot> task) {
        if (task.p()) {
            QuerySnapshot documentSnapshots = task.m();
            for (DocumentSnapshot document : Objects.requireNonNull(documentSnapshots)) {
                String userId = document.getId();
                String countryList = document.e("Laenderliste").toString();
                final String lastSync = document.e("Datum").toString();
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
