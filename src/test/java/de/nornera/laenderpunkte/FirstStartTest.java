package de.nornera.laenderpunkte;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class FirstStartTest {
    @Test
    public void firstStartCreatesIdDatabaseAndOwnRow() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        assertEquals(activity.getString(R.string.app_name) + " (v5.1)", activity.getTitle().toString());
        String id = activity.getSharedPreferences("MainActivity", Context.MODE_PRIVATE).getString("BenutzerId", "");
        assertTrue(id, id.matches("[A-Z0-9]{8}"));

        ListView list = activity.findViewById(R.id.lstLaenderpunkte);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Me", ((TextView) row.findViewById(R.id.txtName)).getText().toString());
        assertEquals(new SimpleDateFormat("dd.MM.yyyy").format(new Date()), ((TextView) row.findViewById(R.id.txtStand)).getText().toString());
        assertEquals("0", ((TextView) row.findViewById(R.id.txtLaenderpunkte)).getText().toString());

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.idanlegen), shadowOf(dialog).getTitle().toString());
    }
}
