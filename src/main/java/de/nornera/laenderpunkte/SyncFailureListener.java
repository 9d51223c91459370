/*
 * Ends a failed fetch of other users' documents by closing the shared database and reporting -1
 * with the stored sync mode.
 */
package de.nornera.laenderpunkte;

import com.google.android.gms.tasks.OnFailureListener;

class SyncFailureListener implements OnFailureListener {
    final OtherUsersSyncListener listener;

    @Override
    public void onFailure(Exception e) {
        listener.cloudSyncHelper.database.close();
        listener.callback.onSyncResult(-1, listener.syncMode, "");
    }

    SyncFailureListener(OtherUsersSyncListener listener) {
        this.listener = listener;
    }
}
