/*
 * Exercises MainActivity and the Laender screen on data written straight into the local database,
 * without the cloud store. withFriend fills the database through LaenderDatabaseHelper with own
 * countries and the friend Anna (ATESIT), then reloads the list, putting the friend's row at
 * position 0 and the own row at 1. openRow and contextMenu replay a tap and a long press.
 * installStore adds the store package that DeviceInfo.isLimitedDevice looks for, which decides
 * whether sharing and more apps are offered.
 */
package de.nornera.laenderpunkte;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static de.nornera.laenderpunkte.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

/** Own and a friend's countries, rename and delete a friend, my data and sharing, more apps, TV. */
@RunWith(RobolectricTestRunner.class)
public class LocalJobsTest {
    private static final String FRIEND = "FRIEND01";

    private static MainActivity appWithFriend(String ownCodes) {
        return withFriend(Robolectric.setupActivity(MainActivity.class), ownCodes);
    }

    /** Gives the started app own countries and a friend "Anna" with three. */
    private static MainActivity withFriend(MainActivity activity, String ownCodes) {
        // The rows are written through a database opened just for this and closed before the list
        // is reloaded; idle lets the reload reach the list before a test reads it.
        SQLiteDatabase database = database(activity);
        LaenderDatabaseHelper.insertVisits(database, ownId(activity), ownCodes);
        LaenderDatabaseHelper.insertUser(database, FRIEND, "2026-03-04", "Anna");
        LaenderDatabaseHelper.insertVisits(database, FRIEND, "ATESIT");
        database.close();
        activity.reloadFriends();
        idle();
        return activity;
    }

    /** Taps a row of a list and starts the screen it asked for. */
    private static Laender openRow(MainActivity activity, int position) {
        ListView list = activity.findViewById(R.id.lstLaenderpunkte);
        shadowOf(list).performItemClick(position);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // Robolectric only records the start, so Laender is built by hand from the recorded
        // intent; 123 is the request code the tap must use.
        assertEquals(123, started.requestCode);
        return Robolectric.buildActivity(Laender.class, started.intent).setup().get();
    }

    /** Long-presses a row and picks an entry of its context menu; false when no menu shows. */
    private static boolean contextMenu(ListView list, int position, int entry) {
        // showContextMenuForChild returns false when the list has no context menu, as for a
        // friend's read-only countries.
        if (!list.showContextMenuForChild(list.getChildAt(position)))
            return false;
        // Robolectric shows the context menu as a dialog, whose item entry is clicked.
        shadowOf(dialog()).clickOnItem(entry);
        idle();
        return true;
    }

    private static void installStore() {
        // com.android.vending is the package DeviceInfo.isLimitedDevice checks; once it is
        // installed the device no longer counts as limited.
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
    }

    @Test
    public void ownCountriesAreAddedListedAndDeleted() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = withFriend(main.get(), "DE");
        // Row 1 is the own row; the friend sits at 0.
        Laender laender = openRow(activity, 1);
        // MainActivity is paused and stopped as it would be behind Laender, so the restart below
        // must bring its row up to date.
        main.pause().stop();
        ListView list = laender.findViewById(R.id.lstLaender);
        // Deleting the only own country is refused with letztesland.
        assertTrue(contextMenu(list, 0, 0));
        assertEquals(laender.getString(R.string.letztesland), toast());

        click(laender.findViewById(R.id.imgButtonAdd));
        AlertDialog dialog = dialog();
        assertEquals(laender.getString(R.string.landhinzufuegen), title(dialog));
        Spinner spinner = (Spinner) field(dialog, 1);
        click(spinner); // opens the drop-down list, where the user taps the second country
        shadowOf(((ListPopupWindow) ReflectionHelpers.getField(spinner, "mPopup")).getListView()).performItemClick(1);
        idle();
        // Item 1 of the spinner is Åland Islands.
        assertEquals("Åland Islands", ((TextView) spinner.getSelectedView()).getText().toString());
        press(dialog, BUTTON_POSITIVE);
        // Countries are listed by name, so the new one comes before Germany.
        assertEquals(Arrays.asList("Åland Islands", "Germany"), rows(list, R.id.txtName));

        laender.finish();
        main.restart().resume();
        // Back in MainActivity the own row counts both countries.
        assertEquals("Me", friendRows(activity).get(1).split("\\|")[0]);
        assertEquals("2", friendRows(activity).get(1).split("\\|")[2]);

        laender = openRow(activity, 1);
        list = laender.findViewById(R.id.lstLaender);
        // Entry 0 deletes after a confirmation; here it removes Germany at position 1.
        assertTrue(contextMenu(list, 1, 0));
        press(dialog(), BUTTON_POSITIVE);
        assertEquals(Arrays.asList("Åland Islands"), rows(list, R.id.txtName));
    }

    @Test
    public void friendsCountriesAreShownReadOnly() {
        MainActivity activity = appWithFriend("DE");
        Laender laender = openRow(activity, 0);
        ListView list = laender.findViewById(R.id.lstLaender);

        // The friend's codes ATESIT are listed by English name in alphabetical order.
        assertEquals(Arrays.asList("Austria", "Italy", "Spain"), rows(list, R.id.txtName));
        // A friend's countries get no add button and, below, no context menu.
        assertEquals(View.GONE, laender.findViewById(R.id.imgButtonAdd).getVisibility());
        assertFalse(contextMenu(list, 0, 0));
    }

    @Test
    public void renameFriendRefusesEmptyAndUsedNames() {
        MainActivity activity = appWithFriend("DE");
        ListView list = activity.findViewById(R.id.lstLaenderpunkte);
        String[] names = {"", "Me", "Bea"};
        // An empty name is refused with namenichtleer and Me with namevergeben, Me being the own
        // row's name; 0 marks Bea, which needs no toast and is taken.
        int[] toasts = {R.string.namenichtleer, R.string.namevergeben, 0};
        for (int i = 0; i < names.length; i++) {
            assertTrue(contextMenu(list, 0, 0));
            AlertDialog dialog = dialog();
            assertEquals(activity.getString(R.string.freundumbenennen), title(dialog));
            type(dialog, 1, names[i]);
            press(dialog, BUTTON_POSITIVE);
            if (toasts[i] != 0)
                assertEquals(activity.getString(toasts[i]), toast());
            // The friend's row keeps Anna until the third, accepted name.
            assertEquals(i < 2 ? "Anna" : "Bea", friendRows(activity).get(0).split("\\|")[0]);
        }
    }

    @Test
    public void deleteFriendRemovesRowAndVisitsButNotSelf() {
        MainActivity activity = appWithFriend("DE");
        ListView list = activity.findViewById(R.id.lstLaenderpunkte);

        // Entry 1 deletes: on the own row it only shows nichtselbstloeschen, on the friend's row
        // it asks first.
        assertTrue(contextMenu(list, 1, 1));
        assertEquals(activity.getString(R.string.nichtselbstloeschen), toast());
        assertTrue(contextMenu(list, 0, 1));
        press(dialog(), BUTTON_POSITIVE);

        assertEquals(1, friendRows(activity).size());
        SQLiteDatabase database = database(activity);
        // Deleting removes both the friend's visits and the user row.
        assertEquals(0, LaenderDatabaseHelper.countVisited(database, FRIEND));
        assertFalse(LaenderDatabaseHelper.userExists(database, FRIEND));
        database.close();
    }

    /** Opens "my data" from the options menu. */
    private static AlertDialog myData(MainActivity activity) {
        shadowOf(activity).clickMenuItem(R.id.action_showid);
        return dialog();
    }

    @Test
    public void myDataShowsIdAndSavesName() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        AlertDialog dialog = myData(activity);
        // Field 0 quotes the own ID in the deineidist sentence.
        assertEquals(activity.getString(R.string.deineidist) + " \"" + ownId(activity) + "\".", ((TextView) field(dialog, 0)).getText().toString());
        type(dialog, 3, "Anna");
        // The negative button saves the name, which the dialog shows again on the next opening.
        press(dialog, BUTTON_NEGATIVE);

        assertEquals("Anna", prefs(activity).getString("BenutzerName", ""));
        assertEquals("Anna", ((TextView) field(myData(activity), 3)).getText().toString());
    }

    @Test
    public void shareSendsLinkAfterExportOnly() {
        installStore();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        AlertDialog dialog = myData(activity);
        // The positive button shares; before an export it shows exportzuerst and starts nothing.
        press(dialog, BUTTON_POSITIVE);
        assertEquals(activity.getString(R.string.exportzuerst), toast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        prefs(activity).edit().putBoolean("ExportOk", true).commit();
        // The activity is started anew after ExportOk is set.
        activity = Robolectric.setupActivity(MainActivity.class);
        String[] names = {"Anna B", ""};
        // The link's name is form-encoded, a space becoming +; an empty name leaves out the name
        // parameter.
        String[] links = {"&name=Anna+B", ""};
        for (int i = 0; i < names.length; i++) {
            dialog = myData(activity);
            type(dialog, 3, names[i]);
            press(dialog, BUTTON_POSITIVE);
            Intent sent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertEquals("text/plain", sent.getType());
            assertEquals("http://laender.punkte/add-friend?id=" + ownId(activity) + links[i], sent.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void limitedDeviceHidesShareAndMoreApps() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Without installStore Robolectric's package manager has no store package, so the device
        // is limited and both the share button and the more-apps item are hidden.
        assertEquals(View.GONE, myData(activity).getButton(BUTTON_POSITIVE).getVisibility());
        assertFalse(shadowOf(activity).getOptionsMenu().findItem(R.id.action_nornera).isVisible());
    }

    @Test
    public void moreAppsOpensStorePage() {
        installStore();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Outside TV the menu button is hidden and the options menu is used instead.
        assertEquals(View.GONE, activity.findViewById(R.id.imgButtonMenu).getVisibility());
        assertTrue(shadowOf(activity).getOptionsMenu().findItem(R.id.action_nornera).isVisible());
        shadowOf(activity).clickMenuItem(R.id.action_nornera);

        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market", store.getData().getScheme());
    }

    @Test
    @Config(qualifiers = "television")
    public void televisionUsesTvThemeAndMenuButton() {
        installStore();
        MainActivity activity = appWithFriend("DE");
        // On a TV device both MainActivity and Laender use AppThemeTV.
        assertEquals(R.style.AppThemeTV, (int) shadowOf(activity).callGetThemeResId());
        assertEquals(R.style.AppThemeTV, (int) shadowOf(openRow(activity, 0)).callGetThemeResId());

        // On TV the menu button shows and opens a popup of two items; my data reached there hides
        // sharing even with the store installed.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imgButtonMenu).getVisibility());
        click(activity.findViewById(R.id.imgButtonMenu));
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals(2, popup.getMenu().size());
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.action_showid));
        AlertDialog dialog = dialog();
        assertEquals(activity.getString(R.string.meinedaten), title(dialog));
        assertEquals(View.GONE, dialog.getButton(BUTTON_POSITIVE).getVisibility());
    }
}
