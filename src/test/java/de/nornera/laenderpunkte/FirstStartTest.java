/*
 * Checks what a first start of MainActivity sets up: the title, a new ID, the database with the
 * own row and the first-start dialog, and that the database follows the device language.
 */
package de.nornera.laenderpunkte;

import static de.nornera.laenderpunkte.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class FirstStartTest {
    @Test
    public void firstStartCreatesIdDatabaseAndOwnRow() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        assertEquals(activity.getString(R.string.app_name) + " (v5.1)", activity.getTitle().toString());
        String id = ownId(activity);
        // A new ID is eight upper-case letters or digits.
        assertTrue(id, id.matches("[A-Z0-9]{8}"));
        String today = new SimpleDateFormat("dd.MM.yyyy").format(new Date());
        // The own row is listed as Me with today's date and no countries.
        assertEquals(Arrays.asList("Me|" + today + "|0"), friendRows(activity));
        AlertDialog dialog = dialog();
        assertTrue(dialog.isShowing());
        // idanlegen is the title of the first start's dialog.
        assertEquals(activity.getString(R.string.idanlegen), title(dialog));
    }

    @Test
    @Config(qualifiers = "de")
    public void germanDeviceBuildsGermanDatabase() {
        // With the de qualifier the own row is named Ich and country names come out in German.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        assertEquals("Ich", friendRows(activity).get(0).split("\\|")[0]);
        SQLiteDatabase database = database(activity);
        assertEquals("Österreich", LaenderDatabaseHelper.getCountryName(database, "AT"));
        database.close();
    }
}
