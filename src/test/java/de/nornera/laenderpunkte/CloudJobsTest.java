/*
 * Drives MainActivity under Robolectric through its cloud jobs: exporting the own countries,
 * adding a friend by dialog or link, refreshing, taking over an ID and changing the PIN. Each test
 * points the cloud store at a fresh temporary folder through the cloudstore.dir property and
 * prepares documents there with putDocument. It then works the UI with the TestSupport helpers and
 * checks the stored document, the preferences, the friend rows and the shown toast or dialog.
 * Friend rows read as name|shown date|country count, so "Anna|04.03.2026|4" is a friend with four
 * two-letter codes. breakStore, and a document file swapped for a folder, make writes and reads
 * fail.
 */
package de.nornera.laenderpunkte;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static de.nornera.laenderpunkte.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.firebase.firestore.DocumentSnapshot;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCloseGuard;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/** Export, add a friend (also from a link), refresh, take over an ID and PIN change. */
@RunWith(RobolectricTestRunner.class)
public class CloudJobsTest {
    /**
     * A new folder for each test, so documents written by one test are never seen by another.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Both dates are taken when the test object is built: today in the yyyy-MM-dd form stored in
     * Datum and LastSyncdate, todayShown in the dd.MM.yyyy form of the friend rows.
     */
    private final String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    private final String todayShown = new SimpleDateFormat("dd.MM.yyyy").format(new Date());

    @Before
    public void useTemporaryStore() {
        // Set before any activity starts, so every store access of the test goes to this folder.
        System.setProperty("cloudstore.dir", folder.getRoot().getPath());
    }

    @After
    public void clearStore() {
        // Cleared so the folder path doesn't reach tests of other classes run in the same JVM.
        System.clearProperty("cloudstore.dir");
    }

    /**
     * Points the store at a plain file instead of a folder; documents can't be created below a
     * file, so the next store access fails.
     */
    private void breakStore() throws IOException {
        System.setProperty("cloudstore.dir", folder.newFile().getPath());
    }

    /** Starts the app, gives it own countries and exports them from the add button. */
    private static MainActivity exportedApp(String codes) {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        addVisits(activity, ownId(activity), codes);
        // With own countries the add button offers the export dialog; without any it shows
        // keinelaenderpunkte, as exportStoresOwnDocument checks.
        click(activity.findViewById(R.id.imgButtonAdd));
        assertEquals(activity.getString(R.string.laenderuebertragen), title(dialog()));
        press(dialog(), BUTTON_POSITIVE);
        return activity;
    }

    private static void addFriend(MainActivity activity, String id, String name) {
        // Expects the add-friend dialog, which the add button shows once an export has been done,
        // so callers export first; field 1 takes the ID and field 3 the name.
        click(activity.findViewById(R.id.imgButtonAdd));
        AlertDialog dialog = dialog();
        assertEquals(activity.getString(R.string.freundhinzufuegen), title(dialog));
        type(dialog, 1, id);
        type(dialog, 3, name);
        press(dialog, BUTTON_POSITIVE);
    }

    @Test
    public void exportStoresOwnDocument() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        click(activity.findViewById(R.id.imgButtonAdd));
        assertEquals(activity.getString(R.string.keinelaenderpunkte), title(dialog()));

        // The codes go in unsorted; the document below holds them sorted, FRDEAT becoming ATDEFR.
        addVisits(activity, ownId(activity), "FRDEAT");
        click(activity.findViewById(R.id.imgButtonAdd));
        press(dialog(), BUTTON_POSITIVE);

        DocumentSnapshot document = document(ownId(activity));
        assertEquals(today, document.get("Datum"));
        assertEquals("ATDEFR", document.get("Laenderliste"));
        // Without a PIN the document stores the text No PIN rather than a hash.
        assertEquals("No PIN", document.get("PIN"));
        // A successful export both sets ExportOk and makes the refresh button visible.
        assertTrue(prefs(activity).getBoolean("ExportOk", false));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imgButtonRefresh).getVisibility());
        assertEquals(activity.getString(R.string.uebertragungok), toast());
    }

    @Test
    public void exportFailureShowsErrorAndBringsBackAddButton() throws IOException {
        // Broken before the export, so its upload fails.
        breakStore();
        MainActivity activity = exportedApp("DE");

        assertEquals(activity.getString(R.string.laenderfehler), toast());
        assertFalse(prefs(activity).getBoolean("ExportOk", false));
        // After the failure the add button is back and refresh stays hidden, so the user can try
        // the export again.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imgButtonAdd).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.imgButtonRefresh).getVisibility());
    }

    @Test
    public void addFriendReadsFriendsDocument() {
        MainActivity activity = exportedApp("DEFR");
        // The friend's document must exist before the dialog is confirmed, since the friend's date
        // and countries are read from it.
        putDocument("FRIEND01", "2026-03-04", "ATDEESIT", "No PIN");

        // The lower-case ID is matched to the upper-case document ID FRIEND01.
        addFriend(activity, "friend01", "Anna");

        // The friend's row shows the document's date reformatted, 2026-03-04 to 04.03.2026, and
        // the count of the four codes in ATDEESIT; the own row keeps its two.
        assertEquals(Arrays.asList("Anna|04.03.2026|4", "Me|" + todayShown + "|2"), friendRows(activity));
    }

    @Test
    public void addFriendRefusesKnownIdEmptyOrUsedNameAndMissingDocument() {
        MainActivity activity = exportedApp("DE");
        putDocument("FRIEND01", "2026-03-04", "AT", "No PIN");

        // Each refusal has its own toast: the own ID counts as already listed, an empty name, the
        // name Me taken by the own row, and an ID without a document.
        addFriend(activity, ownId(activity), "Anna");
        assertEquals(activity.getString(R.string.freundinliste), toast());
        addFriend(activity, "FRIEND01", "");
        assertEquals(activity.getString(R.string.namenichtleer), toast());
        addFriend(activity, "FRIEND01", "Me");
        assertEquals(activity.getString(R.string.namevergeben), toast());
        addFriend(activity, "NOBODY00", "Bob");
        assertEquals(activity.getString(R.string.freundfehler), toast());
        // An empty ID is refused without any toast, so the count of shown toasts must stay the
        // same.
        int toasts = ShadowToast.shownToastCount();
        addFriend(activity, "", "Bob");
        assertEquals(toasts, ShadowToast.shownToastCount());

        // Only the own row remains, so none of the refused attempts added a friend.
        assertEquals(1, friendRows(activity).size());
    }

    @Test
    public void linkOpensFilledAddFriendDialogAndClosesWhenDone() {
        exportedApp("DE");
        putDocument("FRIEND01", "2026-03-04", "ATES", "No PIN");

        // The link carries the ID in lower case and the name URL-encoded; %20 comes out as a space
        // in the dialog.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("http://laender.punkte/add-friend?id=friend01&name=Anna%20B"));
        // A new activity started by the link opens the add-friend dialog already filled.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        AlertDialog dialog = dialog();
        assertEquals(activity.getString(R.string.freundhinzufuegen), title(dialog));
        assertEquals("FRIEND01", ((EditText) field(dialog, 1)).getText().toString());
        assertEquals("Anna B", ((EditText) field(dialog, 3)).getText().toString());
        press(dialog, BUTTON_POSITIVE);

        // Once the friend from a link is added the activity finishes.
        assertTrue(activity.isFinishing());
        assertEquals("Anna B|04.03.2026|2", friendRows(activity).get(0));

        // A link without id finishes the activity at once.
        Intent noId = new Intent(Intent.ACTION_VIEW, Uri.parse("http://laender.punkte/add-friend?name=Bob"));
        assertTrue(Robolectric.buildActivity(MainActivity.class, noId).setup().get().isFinishing());
    }

    @Test
    public void refreshUploadsOwnDocumentAndReplacesFriendsCountries() {
        MainActivity activity = exportedApp("DE");
        putDocument("FRIEND01", "2026-01-01", "AT", "No PIN");
        addFriend(activity, "FRIEND01", "Anna");
        // Anna was added with AT; now her document grows to ATESIT and the own countries gain FR,
        // so the refresh must both upload and download.
        putDocument("FRIEND01", "2026-02-02", "ATESIT", "No PIN");
        addVisits(activity, ownId(activity), "FR");
        // An old sync date, so the check below shows that the refresh set it to today.
        prefs(activity).edit().putString("LastSyncdate", "2000-01-01").commit();
        // Dialogs shown before the refresh are counted so that only the ones it opens are read
        // below.
        int dialogs = ShadowDialog.getShownDialogs().size();

        click(activity.findViewById(R.id.imgButtonRefresh));

        assertEquals("DEFR", document(ownId(activity)).get("Laenderliste"));
        assertEquals(Arrays.asList("Anna|02.02.2026|3", "Me|" + todayShown + "|2"), friendRows(activity));
        List<String> messages = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs().subList(dialogs, ShadowDialog.getShownDialogs().size()))
            messages.add(shadowOf((AlertDialog) dialog).getMessage().toString());
        // One dialog per country new to the friend, ES then IT, named in English; AT was already
        // known.
        assertEquals(Arrays.asList("Anna has visited Spain", "Anna has visited Italy"), messages);
        assertEquals(today, prefs(activity).getString("LastSyncdate", ""));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imgButtonRefresh).getVisibility());
        for (Throwable open : ShadowCloseGuard.getErrors()) // the country look-ups leave no cursor open
            for (StackTraceElement frame : open.getStackTrace())
                assertFalse(frame.toString(), frame.getMethodName().matches("getCountryName|hasVisited"));
    }

    @Test
    public void startAMonthAfterLastSyncOffersRefresh() {
        MainActivity first = exportedApp("DE");
        // The first run exports and then backdates the last sync, so a later start counts as long
        // after it.
        prefs(first).edit().putString("LastSyncdate", "2000-01-01").commit();

        // A second start with the same preferences offers the refresh in the daten_veraltet
        // dialog; confirming it runs the sync.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals(activity.getString(R.string.daten_veraltet), title(dialog()));
        press(dialog(), BUTTON_POSITIVE);

        assertEquals(today, prefs(activity).getString("LastSyncdate", ""));
        assertEquals(activity.getString(R.string.uebertragungok), toast());
    }

    @Test
    public void failedRefreshShowsErrorKeepsSyncDateAndBringsBackButton() throws IOException {
        MainActivity activity = exportedApp("DE");
        putDocument("FRIEND01", "2026-01-01", "AT", "No PIN");
        addFriend(activity, "FRIEND01", "Anna");
        prefs(activity).edit().putString("LastSyncdate", "2000-01-01").commit();
        // Documents live as files named by ID under laenderpunkte in the store folder.
        File friendsDocument = new File(folder.getRoot(), "laenderpunkte/FRIEND01");
        assertTrue(friendsDocument.delete() && friendsDocument.mkdir()); // the friend's document can't be read
        // Toasts from the export and the add are cleared so the count below starts at zero.
        ShadowToast.reset();

        click(activity.findViewById(R.id.imgButtonRefresh));
        // A failed refresh shows exactly one toast and leaves the sync date at its old value.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(activity.getString(R.string.aktualisierenfehler), toast());
        assertEquals("2000-01-01", prefs(activity).getString("LastSyncdate", ""));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imgButtonRefresh).getVisibility());

        breakStore(); // the own document can't be written
        click(activity.findViewById(R.id.imgButtonRefresh));
        // The second failure adds one toast more, two in all.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(activity.getString(R.string.aktualisierenfehler), toast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imgButtonRefresh).getVisibility());
    }

    @Test
    public void changedOwnCountriesAreUploadedOnReturn() {
        MainActivity activity = exportedApp("DE");
        // Row 0 is the own row, as there are no friends; tapping it starts Laender for a result.
        shadowOf((ListView) activity.findViewById(R.id.lstLaenderpunkte)).performItemClick(0);
        Intent laender = shadowOf(activity).getNextStartedActivityForResult().intent;
        addVisits(activity, ownId(activity), "FR");

        // Returning RESULT_OK from Laender uploads the own countries again; idle lets the upload
        // finish before the document is read.
        shadowOf(activity).receiveResult(laender, Activity.RESULT_OK, null);
        idle();

        assertEquals("DEFR", document(ownId(activity)).get("Laenderliste"));

        // The same path, but the activity is recreated while Laender is open, so the result
        // reaches the new instance, which must still upload.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf((ListView) controller.get().findViewById(R.id.lstLaenderpunkte)).performItemClick(0);
        laender = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        controller.recreate(); // the screen is rotated while Laender is open
        // activity still writes to the app's one database, so IT lands among the own visits.
        addVisits(activity, ownId(activity), "IT");
        shadowOf(controller.get()).receiveResult(laender, Activity.RESULT_OK, null);
        idle();

        assertEquals("DEFRIT", document(ownId(activity)).get("Laenderliste"));
    }

    /** Answers the first start's dialog with "take over" and enters ID and PIN. */
    private static MainActivity takeOver(String id, String pin) {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // On a first start the positive button of the first dialog leads to the take-over dialog;
        // field 1 takes the ID, field 3 the PIN.
        press(dialog(), BUTTON_POSITIVE);
        AlertDialog dialog = dialog();
        assertEquals(activity.getString(R.string.iduebernehmen), title(dialog));
        type(dialog, 1, id);
        type(dialog, 3, pin);
        press(dialog, BUTTON_POSITIVE);
        return activity;
    }

    @Test
    public void takeOverAdoptsIdPinAndCountries() {
        // The document stores the PIN as pinHash of 4711, while the app is given the plain PIN.
        putDocument("OTHER123", "2026-01-01", "ATDE", pinHash("4711"));

        MainActivity activity = takeOver("other123", "4711");

        // The ID is adopted in upper case and the plain PIN is kept in BenutzerPin.
        assertEquals("OTHER123", ownId(activity));
        assertEquals("4711", prefs(activity).getString("BenutzerPin", ""));
        assertTrue(prefs(activity).getBoolean("ExportOk", false));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imgButtonRefresh).getVisibility());
        // The own row counts the two countries of ATDE but shows today's date, not the document's.
        assertEquals(Arrays.asList("Me|" + todayShown + "|2"), friendRows(activity));
    }

    @Test
    public void takeOverRefusesWrongPinUnknownIdAndEmptyId() {
        putDocument("OTHER123", "2026-01-01", "ATDE", pinHash("4711"));
        MainActivity activity = takeOver("OTHER123", "0000");
        String id = ownId(activity);
        // A wrong PIN and an unknown ID both show pinfalsch, so the toast doesn't tell them apart;
        // an empty ID shows idnichtleer.
        assertEquals(activity.getString(R.string.pinfalsch), toast());
        takeOver("NOBODY00", "4711");
        assertEquals(activity.getString(R.string.pinfalsch), toast());
        takeOver("", "4711");
        assertEquals(activity.getString(R.string.idnichtleer), toast());

        // None of the attempts changed the ID, the PIN or ExportOk, and a fresh start still shows
        // the own row with no countries.
        assertEquals(id, ownId(activity));
        assertEquals("", prefs(activity).getString("BenutzerPin", ""));
        assertFalse(prefs(activity).getBoolean("ExportOk", false));
        assertEquals(Arrays.asList("Me|" + todayShown + "|0"), friendRows(Robolectric.setupActivity(MainActivity.class)));
    }

    @Test
    public void changedPinIsSavedAndUploaded() {
        MainActivity activity = exportedApp("DE");

        shadowOf(activity).clickMenuItem(R.id.action_showid);
        AlertDialog dialog = dialog();
        // In the my data dialog field 6 holds the PIN and the negative button saves it: in plain
        // in the preferences and as its hash in the document.
        type(dialog, 6, "2468");
        press(dialog, BUTTON_NEGATIVE);

        assertEquals("2468", prefs(activity).getString("BenutzerPin", ""));
        assertEquals(pinHash("2468"), document(ownId(activity)).get("PIN"));
    }
}
