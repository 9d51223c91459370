/*
 * Activity that lists the countries one user has visited, read from the local Land and Besucht
 * tables; the user is chosen by the BenutzerId extra and the database is opened for the
 * MeineBenutzerId extra. The list is editable only when both ids match: the add button opens a
 * dialog with a spinner of not-yet-visited countries, and a context menu deletes a visit after
 * confirmation while keeping at least one. The database is opened in onCreate and closed in
 * onDestroy; onStart reloads the list and attaches the add listener, which onStop removes again.
 */
package de.nornera.laenderpunkte;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import device.DeviceInfo;

public class Laender extends Activity {
    private String myUserId;
    private String userId;
    ListView countryList;
    private SQLiteDatabase database; // The database is opened in onCreate and closed in onDestroy.
    /**
     * Static, so it is shared across instances; it is bound to the list in onCreate and refilled
     * by loadVisitedCountries.
     */
    public static SimpleCursorAdapter adapter;
    /**
     * Remembers the last picked spinner position between dialogs; onCreate resets it to 0.
     */
    static int selectedPosition;
    private Context context;
    ImageView addButton;

    private void loadVisitedCountries() {
        // Both placeholders take userId. Besucht._id is aliased to _id because SimpleCursorAdapter
        // needs that column, and it is the row id the context menu later deletes.
        String query = "SELECT Besucht._id AS _id, Name\n" +
                "FROM Land, Besucht\n" +
                "WHERE EXISTS (SELECT * FROM Besucht WHERE BenutzerId = ? AND Land.IsoCode = Besucht.IsoCode)\n" +
                "AND BenutzerId = ? AND Land.IsoCode = Besucht.IsoCode\n" +
                "ORDER BY NameSort";
        Cursor countries = database.rawQuery(query, new String[]{String.valueOf(userId), String.valueOf(userId)});
        // changeCursor closes the previous cursor, so repeated reloads do not leave cursors open.
        adapter.changeCursor(countries);
        adapter.notifyDataSetChanged();
    }

    public void showAddCountryDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        LinearLayout layout = new LinearLayout(context); // This layout contains the dialog elements
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(25, 25, 25, 25);

        TextView dialog_title = new TextView(context); // This label contains the title
        dialog_title.setText(R.string.land);
        dialog_title.setPadding(15, 0, 15, 0);
        layout.addView(dialog_title);

        final Spinner spinner = new Spinner(context); // This spinner selects the country
        String[] from = {"Name"};
        int[] to = {android.R.id.text1};
        // Every row gets _id 0; the chosen country is read back by position, not by id.
        String query = "SELECT 0 AS _id,  Name, IsoCode FROM Land WHERE NOT EXISTS (SELECT * FROM Besucht WHERE BenutzerId = ? AND Land.IsoCode = Besucht.IsoCode) ORDER BY NameSort;";
        final Cursor unvisited_countries = database.rawQuery(query, new String[]{String.valueOf(userId)});
        // This local adapter shadows the static list adapter and only feeds the spinner.
        final SimpleCursorAdapter adapter = new SimpleCursorAdapter(context, android.R.layout.simple_spinner_item, unvisited_countries, from, to, SimpleCursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // The unvisited list shrinks after each add, so the stored position is clamped: with
        // position 5 and five countries left, index 4 is selected.
        if (selectedPosition < spinner.getCount()) {
            spinner.setSelection(selectedPosition);
        } else {
            spinner.setSelection(spinner.getCount() - 1);
        }
        layout.addView(spinner);

        builder.setTitle(R.string.landhinzufuegen) // This line starts the dialog
                .setView(layout)
                .setPositiveButton(R.string.speichern, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) { // The user tapped OK. The country is saved.
                        selectedPosition = spinner.getSelectedItemPosition();
                        // Spinner positions match cursor rows, so moving the cursor there yields
                        // the chosen country's IsoCode.
                        unvisited_countries.moveToPosition(selectedPosition);
                        String isoCode = unvisited_countries.getString(2); // Field 2 corresponds to "IsoCode"
                        LaenderDatabaseHelper.insertVisit(database, userId, isoCode);
                        loadVisitedCountries();
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.abbrechen, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) { // The user tapped Cancel. Nothing is done here.
                        dialog.dismiss();
                    }
                });
        AlertDialog m_dialog = builder.create();
        m_dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) { // The dialog has ended; its cursor is closed.
                // The spinner cursor lives as long as the dialog and is closed on any dismissal,
                // from either button.
                unvisited_countries.close();
            }
        });
        m_dialog.show();
    }

    private class AddButtonListener implements View.OnClickListener {
        public void onClick(View v) {
            showAddCountryDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        context = this;
        // setTheme runs before super.onCreate and setContentView so the views are inflated with
        // the TV theme.
        if (DeviceInfo.isTv(this)) // Television uses its own theme
            setTheme(R.style.AppThemeTV);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_laender);

        myUserId = getIntent().getStringExtra("MeineBenutzerId");
        userId = getIntent().getStringExtra("BenutzerId");

        LaenderDatabaseHelper databaseHelper = new LaenderDatabaseHelper(context, myUserId);
        database = databaseHelper.getWritableDatabase();

        countryList = findViewById(R.id.lstLaender);
        String[] from = {
                "Name"
        };
        int[] to = {
                R.id.txtName
        };
        // Created without a cursor; onStart supplies the data.
        adapter = new SimpleCursorAdapter(this, R.layout.laender_one_line, null, from, to, SimpleCursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);
        countryList.setAdapter(adapter);

        registerForContextMenu(countryList); // Enables the context menu

        addButton = findViewById(R.id.imgButtonAdd);
        if (myUserId.equals(userId)) {
            addButton.setVisibility(View.VISIBLE);
        }
        else
            addButton.setVisibility(View.GONE);  // The data of other users cannot be modified

        selectedPosition = 0; // By default, the first entry is selected
    }

    @Override
    public void onCreateContextMenu(ContextMenu contextMenu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // For another user's list nothing is inflated, so no menu appears.
        if ((v.getId() == R.id.lstLaender) && ( myUserId.equals(userId))) {  // No context menu is shown for another user
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.laender_cmenu, contextMenu);
        }
        super.onCreateContextMenu(contextMenu, v, menuInfo);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        // info.id is the _id column of the tapped row, which is Besucht._id, so the delete removes
        // that visit row.
        final long rowId = info.id;
        int itemId = item.getItemId();
        if (itemId == R.id.action_delete) {
            // A count of 1 means this is the user's last country, so deletion is refused.
            if (LaenderDatabaseHelper.countVisited(database, userId) == 1) {
                Toast.makeText(context, R.string.letztesland, Toast.LENGTH_LONG).show();  // The last country cannot be removed
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(context.getString(R.string.loeschen) + "?")
                        .setMessage(R.string.landloeschen)
                        .setPositiveButton(R.string.loeschen, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) { // The user tapped OK
                                database.delete("Besucht", "_id=" + rowId, null);
                                loadVisitedCountries();
                            }
                        })
                        .setNegativeButton(R.string.abbrechen, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) { // The user tapped Cancel
                                dialog.dismiss();
                            }
                        });

                AlertDialog m_dialog = builder.create();
                m_dialog.show();
            }
        }
        return super.onContextItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((SimpleCursorAdapter) countryList.getAdapter()).changeCursor(null);
        database.close();
    }

    @Override
    protected void onStart() {
        super.onStart();
        loadVisitedCountries();
        // The listener is set here and cleared in onStop, so the dialog can open only while the
        // activity is visible.
        addButton.setOnClickListener(new AddButtonListener());
    }

    @Override
    protected void onStop() {
        super.onStop();
        addButton.setOnClickListener(null);
    }
}
