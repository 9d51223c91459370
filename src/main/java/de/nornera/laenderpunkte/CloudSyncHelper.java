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

import k0.d_2;
import k0.e_2;
import k0.f_2;
import k0.h_2;
import sync.SyncListener;

public class CloudSyncHelper {
    final SQLiteDatabase database;
    FirebaseFirestore firestore;
    String mergedCountries;

    void syncCountries(String userId, String authCode, int syncMode, String otherUserId, String otherUserName, SyncListener callback) {
        Calendar today = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String todayString = sdf.format(today.getTime());
        
        Map<String, Object> user = new HashMap<>();
        user.put("Datum", todayString);
        String countryList = LaenderDatabaseHelper.getVisitedCodes(database, userId);
        user.put("Laenderliste", countryList);
        if (!authCode.equals("")) {  // PIN is hashed before it is sent to the cloud
            String pin = String.format("%08x", ("1234" + authCode + "5678").hashCode());
            pin = pin.toUpperCase();
            user.put("PIN", pin);
        }
        else
            user.put("PIN", "No PIN");
        firestore = FirebaseFirestore.getInstance();
        switch (syncMode) {
            case 1: // One Way Sync
                firestore.a("laenderpunkte").y(userId).p(user).h(new f_2() {
                    @Override
                    public void e(Object documentReference) {
                        callback.onSyncResult(0, syncMode, "");
                    }
                }).f(new e_2() {
                    @Override
                    public void d(Exception e) {
                        callback.onSyncResult(-1, syncMode, "");
                    }});
                database.close();
                break;
            case 2: // Download country visits upon addition of another user
                firestore.a("laenderpunkte").y(otherUserId) // Finds out whether a document with the specified name exists
                        .g().h(new f_2<DocumentSnapshot>() {
                            @Override
                            public void e(DocumentSnapshot documentSnapshot) {
                                if (documentSnapshot.exists()) {
                                    String countryList = documentSnapshot.e("Laenderliste").toString();
                                    String lastSync = documentSnapshot.e("Datum").toString();
                                    LaenderDatabaseHelper.insertUser(database, otherUserId, lastSync, otherUserName);
                                    LaenderDatabaseHelper.insertVisits(database, otherUserId, countryList);
                                    callback.onSyncResult(0, syncMode, "");
                                }
                                else
                                    callback.onSyncResult(-1, syncMode, "");
                                database.close();
                            }
                        })
                        .f(new e_2() {
                            @Override
                            public void d(Exception e) {
                                database.close();
                                callback.onSyncResult(-1, syncMode, "");
                            }
                        });
                break;
            case 3: // Two Way Sync
                mergedCountries = "";
                firestore.a("laenderpunkte").y(userId).p(user)
                        .h(new OtherUsersSyncListener(this, userId, callback, syncMode))
                        .f(new e_2() {
                            @Override
                            public void d(Exception e) {
                                database.close();
                                callback.onSyncResult(-1, syncMode, "");
                            }
                        });
                break;
            case 4: // Download of own country visits, protected by the PIN
                firestore.a("laenderpunkte").y(userId) // Finds out whether a document with the specified name exists
                        .g().h(new f_2<DocumentSnapshot>() {
                    @Override
                    public void e(DocumentSnapshot documentSnapshot) {
                        if (documentSnapshot.exists()) {
                            String docCode = documentSnapshot.e("PIN").toString();
                            String userCode = String.format("%08x", ("1234" + authCode + "5678").hashCode()).toUpperCase();
                            if (!docCode.equals(userCode)) { // Invalid PIN
                                callback.onSyncResult(-1, syncMode, "");
                            }
                            else {  // The PIN is correct
                                String countryList = documentSnapshot.e("Laenderliste").toString();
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
                        .f(new e_2() {
                            @Override
                            public void d(Exception e) {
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
        auth.h().b((Activity) context, new d_2<Object>() {
            @Override
            public void a(h_2<Object> task) {
                if (task.p()) {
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
