/*
 * Synchronises the local visit lists with the Firestore collection "laenderpunkte". The
 * constructor opens a writable database and signs in anonymously; only after sign-in succeeds does
 * syncCountries build the upload map (today's date, the user's code list and a PIN hash) and run
 * one of four modes: upload, download another user, upload then refresh all other users, or
 * PIN-checked download of the own list. Results reach the SyncListener as 0 for success or -1 for
 * failure. The database, firestore and mergedCountries fields are shared with
 * OtherUsersSyncListener and SyncResultListener, which finish the third mode and close the
 * database there.
 */
package de.nornera.laenderpunkte;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import sync.SyncListener;

public class CloudSyncHelper {
    /**
     * Opened in the constructor and closed by whichever handler ends the chosen mode; no mode
     * reopens it.
     */
    final SQLiteDatabase database;
    FirebaseFirestore firestore;
    /**
     * Collects user-id-plus-code pairs gained in the third mode; reset at its start and appended
     * to by SyncResultListener.
     */
    String mergedCountries;

    void syncCountries(String userId, String authCode, int syncMode, String otherUserId, String otherUserName, SyncListener callback) {
        Calendar today = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String todayString = sdf.format(today.getTime());
        
        Map<String, Object> user = new HashMap<>();
        user.put("Datum", todayString);
        // The list is read before any network call, so the first mode can close the database right
        // after issuing its write.
        String countryList = LaenderDatabaseHelper.getVisitedCodes(database, userId);
        user.put("Laenderliste", countryList);
        if (!authCode.equals("")) {  // PIN is hashed before it is sent to the cloud
            // String.hashCode yields a 32-bit int that %08x prints as eight hex digits, in two's
            // complement for negatives; a hash of -1 becomes FFFFFFFF after upper-casing. The
            // fourth mode recomputes it the same way to compare.
            String pin = String.format("%08x", ("1234" + authCode + "5678").hashCode());
            pin = pin.toUpperCase();
            user.put("PIN", pin);
        }
        else
            user.put("PIN", "No PIN");
        firestore = FirebaseFirestore.getInstance();
        switch (syncMode) {
            case 1: // One Way Sync
                firestore.collection("laenderpunkte").document(userId).set(user).addOnSuccessListener(new OnSuccessListener() {
                    @Override
                    public void onSuccess(Object documentReference) {
                        callback.onSyncResult(0, syncMode, "");
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        callback.onSyncResult(-1, syncMode, "");
                    }});
                // The write's handlers do not touch the database, so it is closed at once rather
                // than in a callback.
                database.close();
                break;
            case 2: // Download country visits upon addition of another user
                firestore.collection("laenderpunkte").document(otherUserId) // Finds out whether a document with the specified name exists
                        .get().addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                            @Override
                            public void onSuccess(DocumentSnapshot documentSnapshot) {
                                if (documentSnapshot.exists()) {
                                    // The document is expected to carry both the Laenderliste and
                                    // Datum fields.
                                    String countryList = documentSnapshot.get("Laenderliste").toString();
                                    String lastSync = documentSnapshot.get("Datum").toString();
                                    LaenderDatabaseHelper.insertUser(database, otherUserId, lastSync, otherUserName);
                                    LaenderDatabaseHelper.insertVisits(database, otherUserId, countryList);
                                    callback.onSyncResult(0, syncMode, "");
                                }
                                else
                                    callback.onSyncResult(-1, syncMode, "");
                                database.close();
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(Exception e) {
                                database.close();
                                callback.onSyncResult(-1, syncMode, "");
                            }
                        });
                break;
            case 3: // Two Way Sync
                // Cleared before the upload so only this run's additions are reported.
                mergedCountries = "";
                firestore.collection("laenderpunkte").document(userId).set(user)
                        .addOnSuccessListener(new OtherUsersSyncListener(this, userId, callback, syncMode))
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(Exception e) {
                                database.close();
                                callback.onSyncResult(-1, syncMode, "");
                            }
                        });
                break;
            case 4: // Download of own country visits, protected by the PIN
                firestore.collection("laenderpunkte").document(userId) // Finds out whether a document with the specified name exists
                        .get().addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                    @Override
                    public void onSuccess(DocumentSnapshot documentSnapshot) {
                        if (documentSnapshot.exists()) {
                            // A document stored with the text No PIN never matches, since the
                            // computed value holds only hex digits.
                            String docCode = documentSnapshot.get("PIN").toString();
                            String userCode = String.format("%08x", ("1234" + authCode + "5678").hashCode()).toUpperCase();
                            if (!docCode.equals(userCode)) { // Invalid PIN
                                callback.onSyncResult(-1, syncMode, "");
                            }
                            else {  // The PIN is correct
                                String countryList = documentSnapshot.get("Laenderliste").toString();
                                LaenderDatabaseHelper.setUserId(database, userId);
                                LaenderDatabaseHelper.insertVisits(database, userId, countryList);
                                callback.onSyncResult(0, syncMode, "");
                            }
                        }
                        else
                            callback.onSyncResult(-1, syncMode, "");
                        database.close();
                    }
                })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(Exception e) {
                                database.close();
                                callback.onSyncResult(-1, syncMode, "");
                            }
                        });
                break;
        }
    }

    String missingCountries(String userId, String countryList) {
        String missingCodes = "";
        int length = countryList.length();
        // countryList is a run of two-letter codes, so its length must be even; an empty list
        // returns an empty string.
        for (int i = 0; i < length; i += 2)  {
            String isoCode = countryList.substring(i, i + 2);
            if (!LaenderDatabaseHelper.hasVisited(database, userId, isoCode))
                missingCodes += userId + countryList.substring(i, i + 2);
        }
        return missingCodes;
    }

    CloudSyncHelper(Context context, String userId, String authCode, int syncMode, String otherUserId, String otherUserName, SyncListener callback) {
        LaenderDatabaseHelper databaseHelper = new LaenderDatabaseHelper(context, userId);
        database = databaseHelper.getWritableDatabase();

        FirebaseAuth auth = FirebaseAuth.getInstance();
        // The cast requires an Activity as context, and the listener is scoped to that activity,
        // so it is removed when the activity stops.
        auth.signInAnonymously().addOnCompleteListener((Activity) context, new OnCompleteListener<Object>() {
            @Override
            public void onComplete(Task<Object> task) {
                if (task.isSuccessful()) {
                    syncCountries(userId, authCode, syncMode, otherUserId, otherUserName, callback);
                }
                else {
                    database.close();
                    callback.onSyncResult(-1, syncMode, "");
                }
            }
        });
    }
}
