/*
 * Helpers that let Robolectric tests drive the app's screens and data from outside. Dialog and
 * toast helpers return what Robolectric's shadows recorded last, so call them after the action
 * that shows them. Every click passes through idle(), so its effects are in place before the test
 * checks them. The other helpers render list rows, reach the app's preferences and SQLite
 * database, and read or write laenderpunkte documents through FirebaseFirestore.
 */
package de.nornera.laenderpunkte;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Drives the app's dialogs, lists and the cloud store in stubs/ for the tests. */
final class TestSupport {
    static AlertDialog dialog() {
        // Gives the most recently created dialog, which may already be dismissed, so callers such
        // as StartApp check isShowing() first.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static String title(AlertDialog dialog) {
        return shadowOf(dialog).getTitle().toString();
    }

    /** Taps a dialog button and lets its message run. */
    static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        idle();
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * Runs every task queued on the main looper, so messages posted by a click's listener take
     * effect before this returns.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The n-th view of a dialog's own input layout. */
    static View field(AlertDialog dialog, int n) {
        View view = shadowOf(dialog).getView();
        // A dialog's input layout may be wrapped in a ScrollView, so its single child is unwrapped
        // before the n-th view is picked.
        if (view instanceof ScrollView)
            view = ((ScrollView) view).getChildAt(0);
        return ((ViewGroup) view).getChildAt(n);
    }

    static void type(AlertDialog dialog, int n, String text) {
        ((EditText) field(dialog, n)).setText(text);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The rows of a list as "text|text|…" of the given views. */
    static List<String> rows(ListView list, int... ids) {
        List<String> rows = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        // Each row is rendered fresh with no view to reuse, and the texts of the given ids are
        // joined with "|": texts "A", "B" and "C" give "A|B|C".
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            StringBuilder text = new StringBuilder();
            for (int id : ids)
                text.append(text.length() == 0 ? "" : "|").append(((TextView) row.findViewById(id)).getText());
            rows.add(text.toString());
        }
        return rows;
    }

    static List<String> friendRows(MainActivity activity) {
        return rows(activity.findViewById(R.id.lstLaenderpunkte), R.id.txtName, R.id.txtStand, R.id.txtLaenderpunkte);
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("MainActivity", Context.MODE_PRIVATE);
    }

    /** The own ID as MainActivity saved it. */
    static String ownId(Context context) {
        // Gives "" when no ID has been saved yet.
        return prefs(context).getString("BenutzerId", "");
    }

    static SQLiteDatabase database(Context context) {
        return new LaenderDatabaseHelper(context, "").getWritableDatabase();
    }

    static void addVisits(Context context, String userId, String codes) {
        SQLiteDatabase database = database(context);
        LaenderDatabaseHelper.insertVisits(database, userId, codes);
        // Each call opens and closes its own connection, so none is left open between test steps.
        database.close();
    }

    static String pinHash(String pin) {
        // The PIN is wrapped in fixed digits, hashed with String.hashCode, and printed as eight
        // upper-case hex digits: a hash of 255 gives 000000FF, and a negative hash of -1 gives
        // FFFFFFFF.
        return String.format("%08x", ("1234" + pin + "5678").hashCode()).toUpperCase();
    }

    /** Writes a user's document as that user's own export would. */
    static void putDocument(String userId, String date, String codes, String pinHash) {
        Map<String, Object> document = new HashMap<>();
        document.put("Datum", date);
        document.put("Laenderliste", codes);
        document.put("PIN", pinHash);
        // set replaces the whole document under the user's id, so any field not written here is
        // dropped.
        FirebaseFirestore.getInstance().collection("laenderpunkte").document(userId).set(document);
    }

    static DocumentSnapshot document(String userId) {
        // The store's get returns an already finished task, so getResult can be read at once; a
        // missing document gives a snapshot whose exists() is false.
        return FirebaseFirestore.getInstance().collection("laenderpunkte").document(userId).get().getResult();
    }
}
