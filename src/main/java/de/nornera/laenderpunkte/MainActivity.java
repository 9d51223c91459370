/*
 * Shows the user and their friends ranked by how many visited-country rows each has, read from a
 * local SQLite database through LaenderDatabaseHelper. On first start it creates a random
 * 8-character ID and keeps identity, PIN, export flag and last sync date in activity preferences.
 * Cloud work starts by constructing CloudSyncHelper with a numeric sync type while the add or
 * refresh button is hidden. The helper reports back through onSyncResult, which shows the button
 * again, stores results and reloads the list. A VIEW intent carrying an id query parameter opens
 * the add-friend dialog, and finishWhenDone then closes the screen once that flow ends.
 */
package de.nornera.laenderpunkte;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.security.SecureRandom;

import device.DeviceInfo;
import setup.AppSetup;
import sync.SyncListener;

public class MainActivity extends Activity implements SyncListener {

    /**
     * Static so that the static nested FriendCursorAdapter can read it in bindView. It holds a
     * "yyyy-MM-dd" string, and "1970-01-01" is the default when no sync has succeeded yet.
     */
    private static String lastSyncDate;
    /**
     * Set once in each onCreate and read by the staleness check and by bindView for the own row's
     * date when no sync has happened.
     */
    private static Calendar today;
    /**
     * Lives only in process memory, so it keeps repeated onCreate calls in one process from
     * registering the alarm again. After a process restart it is false, and the alarm is set once
     * more.
     */
    static boolean alarmScheduled;
    private Context context;
    private SharedPreferences preferences;
    private SQLiteDatabase database;
    private ListView friendList;
    private SimpleCursorAdapter adapter;
    /**
     * In-memory copies of the preference keys BenutzerId, BenutzerName and BenutzerPin. They are
     * written back when changed in the data dialog or after a successful ID takeover.
     */
    private String userId, userName, userPin;
    private ImageView addButton, refreshButton, menuButton;
    /**
     * exportOk becomes true after a successful type 1 or type 4 sync and gates the refresh button,
     * sharing, adding friends and the refresh after returning from Laender. finishWhenDone is true
     * only while a link-launched add flow is running.
     */
    private boolean exportOk, finishWhenDone;
    /**
     * Holds the ID and PIN typed into the take-over dialog until the type 4 sync answers. They are
     * copied into userId and userPin only on success.
     */
    private String pendingUserId, pendingUserPin;
    /**
     * Snapshot of the own visited codes taken just before Laender opens, and compared with the
     * current codes in onActivityResult.
     */
    private String savedStand;

    /**
     * Registers a daily RTC_WAKEUP broadcast to AutoStart whose first delivery is due at once,
     * because the trigger time is currentTimeMillis. A matching PendingIntent (same request code 0
     * and same intent) replaces an earlier alarm in AlarmManager rather than adding a second one.
     * Android 12 and later require the explicit mutability flag.
     */
    public static void scheduleDailyAutoStart(Context context) {
        if (!alarmScheduled) {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(context, AutoStart.class);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            // getSystemService may return null. In that case no alarm is set, but the flag is
            // still raised, so this process will not try again.
            if(alarmManager != null) {
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
            }
            alarmScheduled=true;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The context must be stored first, because AppSetup, DeviceInfo and every dialog below
        // use it.
        context = this;
        AppSetup.init(this);
        scheduleDailyAutoStart(context);

        // The theme has to be chosen before super.onCreate and setContentView, or the TV style
        // would not apply to the inflated layout.
        if (DeviceInfo.isTv(context)) {
            setTheme(R.style.AppThemeTV);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        today = Calendar.getInstance();
        setTitle(getString(R.string.app_name) + " (v5.1)");

        // The snapshot taken before Laender was opened outlives a recreation of this screen.
        if (savedInstanceState != null) {
            // Restoring the snapshot here lets onActivityResult compare against it even after the
            // system has recreated the activity while Laender was in front.
            savedStand = savedInstanceState.getString("savedStand");
        }

        // getPreferences uses a file tied to this activity's class name, so these keys are private
        // to MainActivity.
        preferences = getPreferences(MODE_PRIVATE);
        userId = preferences.getString("BenutzerId", "");
        userName = preferences.getString("BenutzerName", "");
        userPin = preferences.getString("BenutzerPin", "");
        exportOk = preferences.getBoolean("ExportOk", false);
        lastSyncDate = preferences.getString("LastSyncdate", "1970-01-01");
        // An empty ID marks a first start. All five keys are written together with their current
        // defaults so later reads find a complete set.
        if (userId.equals("")) {
            userId = generateUserId();
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("BenutzerId", userId);
            editor.putString("BenutzerName", userName);
            editor.putString("BenutzerPin", userPin);
            editor.putBoolean("ExportOk", exportOk);
            editor.putString("LastSyncdate", lastSyncDate);
            editor.apply();
        }

        // The helper receives the user ID. The database opened here stays open until onDestroy,
        // and every query in this class goes through it.
        database = new LaenderDatabaseHelper(this, userId).getWritableDatabase();

        friendList = findViewById(R.id.lstLaenderpunkte);
        // The "to" array is null because bindView fills the row views itself by column position (0
        // _id, 1 Name, 2 Datum, 3 Laenderpunkte). The cursor starts as null and is supplied by
        // reloadFriends from onStart.
        friendList.setAdapter(adapter = new FriendCursorAdapter(context, R.layout.main_one_line, null, new String[]{"Name", "Datum", "Laenderpunkte"}, null, SimpleCursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER));
        registerForContextMenu(friendList);
        addButton = findViewById(R.id.imgButtonAdd);
        refreshButton = findViewById(R.id.imgButtonRefresh);
        menuButton = findViewById(R.id.imgButtonMenu);
        // Refreshing only makes sense once the own data has been exported, so the button stays
        // gone until exportOk is true.
        if (exportOk) {
            refreshButton.setVisibility(View.VISIBLE);
        } else {
            refreshButton.setVisibility(View.GONE);
        }

        // Staleness check: the stored day is parsed, one month is added, and the prompt appears if
        // that point lies before today. If parsing fails, lastCal stays at 1970-01-01, so one
        // month later is still in the past and the prompt is shown.
        if (exportOk) {
            Calendar lastCal = new GregorianCalendar(1970, Calendar.JANUARY, 1);
            try {
                lastCal.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(lastSyncDate));
            } catch (Exception e) {
                e.printStackTrace();
            }
            lastCal.add(Calendar.MONTH, 1);
            if (lastCal.before(today)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(R.string.daten_veraltet)
                        .setMessage(R.string.auffrischen)
                        .setPositiveButton(R.string.ja, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Cleared so that the result of this refresh does not
                                        // close the screen, even if onStart had set the flag for a
                                        // link launch.
                                        finishWhenDone = false;
                                        // Hidden while the type 3 sync runs. onSyncResult makes it
                                        // visible again on success and on error.
                                        refreshButton.setVisibility(View.INVISIBLE);
                                        new CloudSyncHelper(context, userId, userPin, 3, "", "", MainActivity.this);
                                    }
                                }
                        )
                        .setNegativeButton(R.string.nein, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                    }
                                }
                        );
                builder.create().show();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloaded on every start so that changes made in Laender or by a sync finished while
        // stopped are shown.
        reloadFriends();
        // On TV the overflow options menu is replaced by an on-screen button that opens a popup
        // with the same menu resource.
        if (DeviceInfo.isTv(context)) { //TV
            menuButton.setVisibility(View.VISIBLE);
            menuButton.setOnClickListener(new MenuButtonClickListener());
        } else {
            menuButton.setVisibility(View.GONE);
        }
        // Listeners are attached here and removed in onStop, so clicks are handled only while the
        // activity is started.
        addButton.setOnClickListener(new AddButtonClickListener());
        refreshButton.setOnClickListener(new RefreshButtonClickListener());
        friendList.setOnItemClickListener(new FriendItemClickListener());

        // Having no own visited rows counts as a fresh install, so the user is offered to take
        // over an existing ID instead of the generated one.
        if (LaenderDatabaseHelper.countVisited(database, userId) == 0) {
            showCreateOrReuseIdDialog();
        }

        // getIntent returns the launching intent, so for a link-launched instance this block runs
        // on every onStart. A VIEW intent without data or without an id parameter ends the
        // activity at once, and any other launch clears finishWhenDone.
        Intent intent = getIntent();
        if (intent.getAction() != null && intent.getAction().equals(Intent.ACTION_VIEW)) {
            Uri intentData = intent.getData();
            if (intentData != null) {
                String intentId = intentData.getQueryParameter("id");
                String intentName = intentData.getQueryParameter("name");
                if (intentId != null) {
                    finishWhenDone = true;
                    showAddFriendDialog(intentId, intentName);
                } else {
                    finish();
                }
            } else {
                finish();
            }
        } else {
            finishWhenDone = false;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Persisting the snapshot keeps the comparison in onActivityResult possible after the
        // activity has been recreated.
        outState.putString("savedStand", savedStand);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the cursor closes it before the database it reads from is closed.
        adapter.changeCursor(null);
        database.close();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clearing the listeners pairs with onStart, which creates fresh ones each time.
        addButton.setOnClickListener(null);
        refreshButton.setOnClickListener(null);
        menuButton.setOnClickListener(null);
        friendList.setOnItemClickListener(null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        // The more-apps entry is hidden on limited devices. The TV popup inflates the same menu
        // without this adjustment.
        menu.findItem(R.id.action_nornera).setVisible(!DeviceInfo.isLimitedDevice(context));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        if (view.getId() == R.id.lstLaenderpunkte) {
            MenuInflater menuInflater = getMenuInflater();
            menuInflater.inflate(R.menu.main_cmenu, menu);
        }
        super.onCreateContextMenu(menu, view, menuInfo);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return handleMenuItem(item);
    }

    /**
     * Shared by the options menu and the TV popup menu. It returns false for items it does not
     * handle so the caller can pass them on.
     */
    private boolean handleMenuItem(MenuItem item) {
        boolean result = true;
        if (item.getItemId() == R.id.action_showid) {
            showMyDataDialog();
        } else if (item.getItemId() == R.id.action_nornera) {
            DeviceInfo.showMoreApps(context);
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The id is the adapter row id, which comes from the cursor's _id column and equals
        // Benutzer._id.
        final long id = ((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).id;
        int itemId = item.getItemId();
        // The edit dialog shows the friend's user ID next to the label and prefills the current
        // name. An empty name or a name already found by userNameExists is rejected with a toast,
        // and the dialog still closes.
        if (itemId == R.id.action_edit) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            LinearLayout inputLayout = new LinearLayout(context);
            inputLayout.setOrientation(LinearLayout.VERTICAL);
            inputLayout.setPadding(25, 25, 25, 25);
            TextView txtIdHint = new TextView(context);
            txtIdHint.setText(getString(R.string.namefreund) + " (" + LaenderDatabaseHelper.getUserIdById(database, id) + ")");
            txtIdHint.setPadding(15, 0, 15, 0);
            inputLayout.addView(txtIdHint);
            final EditText editName = new EditText(context);
            editName.setText(LaenderDatabaseHelper.getUserNameById(database, id));
            editName.setPadding(25, 25, 25, 25);
            inputLayout.addView(editName);
            builder.setTitle(R.string.freundumbenennen)
                    .setView(inputLayout)
                    .setPositiveButton(R.string.speichern, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    String newName = editName.getText().toString().trim();
                                    if (newName.equals("")) {
                                        Toast.makeText(context, R.string.namenichtleer, Toast.LENGTH_LONG).show();
                                    } else if (LaenderDatabaseHelper.userNameExists(database, newName)) {
                                        Toast.makeText(context, R.string.namevergeben, Toast.LENGTH_LONG).show();
                                    } else {
                                        LaenderDatabaseHelper.updateUserName(database, id, newName);
                                        reloadFriends();
                                    }
                                }
                            }
                    )
                    .setNegativeButton(R.string.abbrechen, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            }
                    );
            builder.create().show();
        } else if (itemId == R.id.action_delete) {
            // The row whose stored user ID equals the own ID cannot be deleted.
            if (LaenderDatabaseHelper.getUserIdById(database, id).equals(userId)) {
                Toast.makeText(context, R.string.nichtselbstloeschen, Toast.LENGTH_LONG).show();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(context.getString(R.string.loeschen) + "?")
                        .setMessage(R.string.freundloeschen)
                        .setPositiveButton(R.string.loeschen, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The Besucht rows go first because their user ID is
                                        // looked up from the Benutzer row. Deleting Benutzer first
                                        // would leave getUserIdById nothing to find.
                                        database.delete("Besucht", "BenutzerId=?", new String[]{LaenderDatabaseHelper.getUserIdById(database, id)});
                                        database.delete("Benutzer", "_id=" + id, null);
                                        reloadFriends();
                                    }
                                }
                        )
                        .setNegativeButton(R.string.abbrechen, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                    }
                                }
                        );
                builder.create().show();
            }
        }
        // Both menu actions fall through to the superclass result, so the method does not report
        // the item as consumed itself.
        return super.onContextItemSelected(item);
    }

    /**
     * Counts Besucht rows per Benutzer through an inner join and sorts by that count, highest
     * first. A user without any Besucht row does not appear in the result.
     */
    public void reloadFriends() {
        Cursor benutzerCursor = database.rawQuery("SELECT Benutzer._id AS _id, Name, Datum, " +
                "COUNT(*) AS Laenderpunkte " +
                "FROM Besucht, Benutzer " +
                "WHERE Benutzer.BenutzerId = Besucht.BenutzerId " +
                "GROUP BY Benutzer._id " +
                "ORDER BY Laenderpunkte DESC;", null);
        // A freshly returned cursor is after-last only when it has no rows. Row _id 1 is treated
        // as the own entry here and in bindView.
        if (benutzerCursor.isAfterLast()) { //empty result
            benutzerCursor.close();
            // fallback: show only the own entry
            benutzerCursor = database.rawQuery("SELECT 1 AS _id, ? AS Name, '1970-01-01' AS Datum, 0 AS Laenderpunkte, ?", new String[]{LaenderDatabaseHelper.getUserNameById(database, 1), userId});
        }
        // changeCursor closes the previous cursor, so repeated reloads do not leak cursors.
        adapter.changeCursor(benutzerCursor);
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds 8 characters, each drawn from the 36 symbols A-Z and 0-9, which gives 36^8 (about 2.8
     * trillion) possible IDs. The length of 8 matches the input filters and the 8-character prefix
     * split off in showNewPointsDialog. Uniqueness is not checked here.
     */
    private String generateUserId() {
        StringBuilder erg = new StringBuilder();
        SecureRandom rand = new SecureRandom();
        for (int i = 1; i <= 8; i++) {
            int sz = rand.nextInt(36);
            erg.append("ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".substring(sz, sz + 1));
        }
        return erg.toString();
    }

    /**
     * Takes over an ID from elsewhere. The typed ID and PIN go into the pending fields and are
     * checked by a type 4 sync, and only a successful result in onSyncResult makes them current. A
     * white background is used on TV and limited devices.
     */
    private void showTakeOverIdDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LinearLayout inputLayout = new LinearLayout(context);
        inputLayout.setOrientation(LinearLayout.VERTICAL);
        inputLayout.setPadding(25, 25, 25, 25);
        if (DeviceInfo.isTv(this.context) || DeviceInfo.isLimitedDevice(this.context)) {
            inputLayout.setBackgroundColor(Color.WHITE);
        }
        TextView txtIdHint = new TextView(context);
        txtIdHint.setText(R.string.deineid);
        txtIdHint.setPadding(15, 0, 15, 0);
        inputLayout.addView(txtIdHint);
        final EditText editId = new EditText(context);
        // Only a capitals hint for the keyboard. The value is uppercased again on read, so
        // lowercase input still works.
        editId.setInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        // 8 characters is the length generateUserId produces.
        editId.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
        editId.setText("");
        editId.setPadding(25, 25, 25, 25);
        inputLayout.addView(editId);
        TextView txtPinHint = new TextView(context);
        txtPinHint.setText(R.string.deinepin);
        txtPinHint.setPadding(15, 25, 15, 0);
        inputLayout.addView(txtPinHint);
        final EditText editPin = new EditText(context);
        editPin.setText("");
        editPin.setPadding(25, 25, 25, 25);
        inputLayout.addView(editPin);
        builder.setTitle(R.string.iduebernehmen)
            .setView(inputLayout)
            .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            pendingUserId = editId.getText().toString().toUpperCase().trim();
                            pendingUserPin = editPin.getText().toString().trim();
                            // An empty ID ends with a toast and no sync. The add button is hidden
                            // only when a sync actually starts, because only onSyncResult shows it
                            // again.
                            if (pendingUserId.equals("")) {
                                Toast.makeText(context, R.string.idnichtleer, Toast.LENGTH_LONG).show();
                            } else {
                                // verify ID and PIN
                                addButton.setVisibility(View.INVISIBLE);
                                new CloudSyncHelper(context, pendingUserId, pendingUserPin, 4, "", "", MainActivity.this);
                            }
                        }
                    }
            )
            .setNegativeButton(R.string.abbrechen, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    }
            )
            .setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    dialog.dismiss();
                    // Cancelling in a link-launched flow closes the screen, as the other dialogs
                    // in the add flow do.
                    if (finishWhenDone) {
                        finish();
                    }
                }
            });
        builder.create().show();
    }

    /**
     * "Take over" opens the ID entry dialog. "Create new" just closes, keeping the ID generated in
     * onCreate.
     */
    private void showCreateOrReuseIdDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.idanlegen);
        builder.setMessage(R.string.neueoderalteid);
        builder.setPositiveButton(R.string.uebernehmen, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                showTakeOverIdDialog();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(R.string.neuanlegen, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Adding a friend needs own points and a finished export. Without points, only a notice
     * appears. Without an export, the user is offered the type 1 export instead of the input
     * dialog.
     */
    private void showAddFriendDialog(String newFriendId, String newFriendName) {
        if (LaenderDatabaseHelper.countVisited(database, userId) == 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(R.string.keinelaenderpunkte)
                    .setMessage(R.string.erstfreunde)
                    .setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    if (finishWhenDone) {
                                        finish();
                                    }
                                }
                            }
                    )
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            dialog.dismiss();
                            if (finishWhenDone) {
                                finish();
                            }
                        }
                    });
            builder.create().show();
        } else if (!exportOk) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(R.string.laenderuebertragen)
                    .setMessage(R.string.uebertragenok)
                    .setPositiveButton(R.string.uebertragen, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    // The link's friend ID is not passed into this export. In link
                                    // mode the screen closes when the export result arrives, so
                                    // the link has to be opened again afterwards.
                                    addButton.setVisibility(View.INVISIBLE);
                                    new CloudSyncHelper(context, userId, userPin, 1, "", "", MainActivity.this);
                                    dialog.dismiss();
                                }
                            }
                    )
                    .setNegativeButton(R.string.abbrechen, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    if (finishWhenDone) {
                                        finish();
                                    }
                                }
                            }
                    )
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            dialog.dismiss();
                            if (finishWhenDone) {
                                finish();
                            }
                        }
                    });
            builder.create().show();
        } else {
            AlertDialog.Builder AddFriendBuilder = new AlertDialog.Builder(context);
            LinearLayout inputLayout = new LinearLayout(context);
            inputLayout.setOrientation(LinearLayout.VERTICAL);
            inputLayout.setPadding(25, 25, 25, 25);
            if (DeviceInfo.isTv(this.context) || DeviceInfo.isLimitedDevice(this.context)) {
                inputLayout.setBackgroundColor(Color.WHITE);
            }
            TextView txtIdHint = new TextView(context);
            txtIdHint.setText(R.string.idfreund);
            txtIdHint.setPadding(15, 0, 15, 0);
            inputLayout.addView(txtIdHint);
            final EditText editId = new EditText(context);
            editId.setInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
            editId.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
            // Prefilled from the link parameters when present. For a manual add both are null and
            // the fields start empty.
            editId.setText(newFriendId == null ? "" : newFriendId.toUpperCase());
            editId.setPadding(25, 25, 25, 25);
            inputLayout.addView(editId);
            TextView txtNameHint = new TextView(context);
            txtNameHint.setText(R.string.namefreund);
            txtNameHint.setPadding(15, 25, 15, 0);
            inputLayout.addView(txtNameHint);
            final EditText editName = new EditText(context);
            editName.setText(newFriendName == null ? "" : newFriendName);
            editName.setPadding(25, 25, 25, 25);
            inputLayout.addView(editName);
            AddFriendBuilder.setTitle(R.string.freundhinzufuegen)
                    .setView(inputLayout)
                    .setPositiveButton(R.string.hinzufuegen, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    // Checks run in order: existing ID, empty name, taken name.
                                    // Each failure shows a toast and closes the screen in link
                                    // mode. An empty ID closes the dialog with no message and no
                                    // sync.
                                    String newFriendId = editId.getText().toString().toUpperCase().trim();
                                    String newFriendName = editName.getText().toString().trim();
                                    if (!newFriendId.equals("")) {
                                        if (LaenderDatabaseHelper.userExists(database, newFriendId)) {
                                            Toast.makeText(context, R.string.freundinliste, Toast.LENGTH_LONG).show();
                                            if (finishWhenDone) {
                                                finish();
                                            }
                                        } else if (newFriendName.equals("")) {
                                            Toast.makeText(context, R.string.namenichtleer, Toast.LENGTH_LONG).show();
                                            if (finishWhenDone) {
                                                finish();
                                            }
                                        } else if (LaenderDatabaseHelper.userNameExists(database, newFriendName)) {
                                            Toast.makeText(context, R.string.namevergeben, Toast.LENGTH_LONG).show();
                                            if (finishWhenDone) {
                                                finish();
                                            }
                                        } else {
                                            // Hidden until onSyncResult reports the type 2 result.
                                            addButton.setVisibility(View.INVISIBLE);
                                            // In link mode onSyncResult closes the activity.
                                            new CloudSyncHelper(context, userId, userPin, 2, newFriendId, newFriendName, MainActivity.this);
                                        }
                                    }
                                }
                            }
                    )
                    .setNegativeButton(R.string.abbrechen, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    if (finishWhenDone) {
                                        finish();
                                    }
                                }
                            }
                    )
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            dialog.dismiss();
                            if (finishWhenDone) {
                                finish();
                            }
                        }
                    });
            AddFriendBuilder.create().show();
        }
    }

    /**
     * The OK button sits in the negative slot and only saves. The share button sits in the
     * positive slot and saves before sharing. Changing the PIN while exported pushes it with a
     * type 3 sync using the new PIN.
     */
    private void showMyDataDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        ScrollView scrollView = new ScrollView(this);
        LinearLayout inputLayout = new LinearLayout(context);
        inputLayout.setOrientation(LinearLayout.VERTICAL);
        inputLayout.setPadding(25, 25, 25, 25);
        if (DeviceInfo.isTv(this.context) || DeviceInfo.isLimitedDevice(this.context)) {
            inputLayout.setBackgroundColor(Color.WHITE);
        }
        TextView txtCurrentId = new TextView(context);
        txtCurrentId.setText(context.getString(R.string.deineidist) + " \"" + userId + "\".");
        txtCurrentId.setTextSize(20);
        txtCurrentId.setPadding(15, 0, 15, 0);
        inputLayout.addView(txtCurrentId);
        TextView txtUsageHint = new TextView(context);
        txtUsageHint.setText(R.string.idteilen);
        txtUsageHint.setPadding(15, 0, 15, 0);
        inputLayout.addView(txtUsageHint);
        TextView txtNameHint = new TextView(context);
        txtNameHint.setText(R.string.deinname);
        txtNameHint.setTextSize(20);
        txtNameHint.setPadding(15, 15, 15, 0);
        inputLayout.addView(txtNameHint);
        final EditText editName = new EditText(context);
        editName.setText(userName);
        editName.setPadding(25, 10, 25, 25);
        inputLayout.addView(editName);
        TextView txtPrivacyHint = new TextView(context);
        txtPrivacyHint.setText(R.string.privacy);
        txtPrivacyHint.setPadding(15, 0, 15, 0);
        inputLayout.addView(txtPrivacyHint);
        TextView txtPinHint = new TextView(context);
        txtPinHint.setText(R.string.pin);
        txtPinHint.setTextSize(20);
        txtPinHint.setPadding(15, 15, 15, 0);
        inputLayout.addView(txtPinHint);
        final EditText editPin = new EditText(context);
        editPin.setText(userPin);
        editPin.setPadding(25, 10, 25, 25);
        inputLayout.addView(editPin);
        TextView txtPinComment = new TextView(context);
        txtPinComment.setText(R.string.commentpin);
        txtPinComment.setPadding(15, 0, 15, 0);
        inputLayout.addView(txtPinComment);
        scrollView.addView(inputLayout);
        builder.setTitle(R.string.meinedaten)
                .setView(scrollView)
                .setNegativeButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        String newUserName = editName.getText().toString().trim();
                        String newUserPin = editPin.getText().toString().trim();
                        // Preferences are written only when the name or PIN changed. The fields
                        // are updated after the sync is started, because the helper receives
                        // newUserPin directly while the comparison still needs the old userPin.
                        if (!newUserName.equals(userName) || !newUserPin.equals(userPin)) {
                            SharedPreferences.Editor editor =preferences.edit();
                            editor.putString("BenutzerName", newUserName);
                            editor.putString("BenutzerPin", newUserPin);
                            editor.apply();
                            if (exportOk && !newUserPin.equals(userPin)) { // change PIN in cloud
                                refreshButton.setVisibility(View.INVISIBLE);
                                new CloudSyncHelper(context, userId, newUserPin, 3, "", "", MainActivity.this);
                            }
                            userName = newUserName;
                            userPin = newUserPin;
                        }
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.teilen, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        String newUserName = editName.getText().toString().trim();
                        String newUserPin = editPin.getText().toString().trim();
                        if (!newUserName.equals(userName) || !newUserPin.equals(userPin)) {
                            SharedPreferences.Editor editor =preferences.edit();
                            editor.putString("BenutzerName", newUserName);
                            editor.putString("BenutzerPin", newUserPin);
                            editor.apply();
                            if (exportOk && !newUserPin.equals(userPin)) { // change PIN in cloud
                                refreshButton.setVisibility(View.INVISIBLE);
                                new CloudSyncHelper(context, userId, newUserPin, 3, "", "", MainActivity.this);
                            }
                            userName = newUserName;
                            userPin = newUserPin;
                        }
                        // The shared link carries the own ID, plus the URL-encoded name only when
                        // it is non-empty. These are the same id and name parameters onStart reads
                        // from a VIEW intent.
                        if (exportOk) {
                            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                            shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, context.getString(R.string.meineid));
                            try {
                                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT,
                                        "http://" + "laender.punkte/add-friend?id=" + userId + (!newUserName.equals("") ? ("&name=" + URLEncoder.encode(userName, "UTF-8")) : ""));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            shareIntent.setType("text/plain");
                            context.startActivity(shareIntent);
                        } else {
                            Toast.makeText(context, R.string.exportzuerst, Toast.LENGTH_LONG).show();
                        }
                        dialog.dismiss();
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();
        // getButton returns null until the dialog is shown, so the share button can be hidden only
        // after show(). Sharing is not offered on TV or limited devices.
        if (DeviceInfo.isTv(this.context) || DeviceInfo.isLimitedDevice(this.context)) {
            Button bPositiv = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            bPositiv.setVisibility(View.GONE);
        }
    }

    /**
     * Each argument is a 10-character chunk. substring(0, 8) is the user ID resolved to a name,
     * and substring(8, 10) is a code resolved to a country name.
     */
    private void showNewPointsDialog(String newLaenderpunkt) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.neuerlaenderpunkt)
                .setMessage(LaenderDatabaseHelper.getUserNameByUserId(database, newLaenderpunkt.substring(0, 8))
                        + " " + getString(R.string.neupunktmsg) + " "
                        + LaenderDatabaseHelper.getCountryName(database, newLaenderpunkt.substring(8, 10)))
                .setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        }
                );
        builder.create().show();
    }

    /**
     * Receives every CloudSyncHelper result. On error, it shows a toast for the sync type and
     * makes visible again the button hidden when that sync started. On success, it applies the
     * type's changes, stores today as the last sync date, reloads the list and shows a toast.
     */
    @Override
    public void onSyncResult(int errorCode, int syncType, String result) {
        if (errorCode != 0) {
            switch (syncType) {
                case 1:
                    Toast.makeText(context, R.string.laenderfehler, Toast.LENGTH_LONG).show();
                    addButton.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    Toast.makeText(context, R.string.aktualisierenfehler, Toast.LENGTH_LONG).show();
                    refreshButton.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    Toast.makeText(context, R.string.freundfehler, Toast.LENGTH_LONG).show();
                    addButton.setVisibility(View.VISIBLE);
                    break;
                // A failed take-over check leaves the current ID and PIN untouched. The pending
                // values are simply overwritten by the next attempt.
                case 4:
                    Toast.makeText(context, R.string.pinfalsch, Toast.LENGTH_LONG).show();
                    addButton.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            SharedPreferences.Editor editor = preferences.edit();
            switch (syncType) {
                case 1:
                    // A successful export is stored so that refresh, sharing and adding friends
                    // become available.
                    exportOk = true;
                    editor.putBoolean("ExportOk", exportOk);
                    refreshButton.setVisibility(View.VISIBLE);
                    addButton.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    refreshButton.setVisibility(View.VISIBLE);
                    // The result length is taken to be a multiple of 10. A 30-character result
                    // shows three dialogs for the chunks at offsets 0, 10 and 20, stacked on top
                    // of each other.
                    if (!result.equals("")) {
                        // each new point is 8 characters user id plus 2 characters country code
                        int i = 0;
                        int l = result.length();
                        while (i < l) {
                            showNewPointsDialog(result.substring(i, i + 10));
                            i = i + 10;
                        }
                    }
                    break;
                case 2:
                    addButton.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    // The verified pending values become the current identity and are written to
                    // preferences together with the export flag. The stored name is not changed.
                    exportOk = true;
                    userId = pendingUserId;
                    userPin = pendingUserPin;
                    editor.putBoolean("ExportOk", exportOk);
                    editor.putString("BenutzerId", userId);
                    editor.putString("BenutzerPin", userPin);
                    refreshButton.setVisibility(View.VISIBLE);
                    addButton.setVisibility(View.VISIBLE);
                    break;
            }
            // Every successful sync, not only a refresh, resets the staleness check and the date
            // shown for the own row.
            Calendar c = Calendar.getInstance();
            lastSyncDate = (new SimpleDateFormat("yyyy-MM-dd")).format(c.getTime());
            editor.putString("LastSyncdate", lastSyncDate);
            editor.apply();
            reloadFriends();
            Toast.makeText(context, R.string.uebertragungok, Toast.LENGTH_LONG).show();
        }
        // In link mode the activity closes after any result, error or success.
        if (finishWhenDone) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 123 is the request code used by FriendItemClickListener. The result code and data are
        // ignored.
        if (requestCode == 123) {
            if (exportOk) {
                String currentStand = LaenderDatabaseHelper.getVisitedCodes(database, userId);
                // A refresh runs only if the own visited codes differ from the snapshot taken
                // before Laender opened. Returning without changes causes no sync.
                if (!savedStand.equals(currentStand)) {
                    refreshButton.setVisibility(View.INVISIBLE);
                    new CloudSyncHelper(context, userId, userPin, 3, "", "", MainActivity.this);
                }
            }
        }
    }

    /**
     * Cached in each row's tag by newView, so bindView does not have to look up the three views
     * again.
     */
    private static class ViewHolder {
        TextView nameView;
        TextView dateView;
        TextView pointsView;
    }

    private static class FriendCursorAdapter extends SimpleCursorAdapter {

        private FriendCursorAdapter(Context context, int layout, Cursor c, String[] from, int[] to, int flags) {
            super(context, layout, c, from, to, flags);
        }

        @Override
        public View newView(Context context, Cursor cursor, ViewGroup parent) {
            ViewHolder holder = new ViewHolder();
            View rowView = LayoutInflater.from(context).inflate(R.layout.main_one_line, parent, false);
            holder.nameView = rowView.findViewById(R.id.txtName);
            holder.dateView = rowView.findViewById(R.id.txtStand);
            holder.pointsView = rowView.findViewById(R.id.txtLaenderpunkte);
            rowView.setTag(holder);
            return rowView;
        }

        @Override
        public void bindView(View view, Context context, Cursor cursor) {
            String dateString;
            // The row with _id 1 shows the last sync day, or today if no sync has happened yet.
            // Other rows use their Datum column.
            if (cursor.getLong(0) == 1) {
                if (lastSyncDate.equals("1970-01-01")) {
                    // Calendar months count from zero, hence the +1 to match the yyyy-MM-dd layout
                    // of the other date strings.
                    dateString = String.format("%04d-%02d-%02d", today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
                } else {
                    dateString = lastSyncDate;
                }
            } else {
                dateString = cursor.getString(2);
            }
            ViewHolder holder = (ViewHolder) view.getTag();
            holder.nameView.setText(cursor.getString(1));
            // Rearranges "YYYY-MM-DD" into "DD.MM.YYYY" by fixed substring positions, so the
            // string must have at least 10 characters in that layout.
            holder.dateView.setText(dateString.substring(8, 10) + "." + dateString.substring(5, 7) + "." + dateString.substring(0, 4));
            holder.pointsView.setText(String.valueOf(cursor.getInt(3)));
        }

        /**
         * Every row uses the one layout from newView, so a single view type is reported.
         */
        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }
    }

    private class FriendItemClickListener implements AdapterView.OnItemClickListener {
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The snapshot is taken before Laender starts so that onActivityResult can tell
            // whether the own data changed there.
            savedStand = LaenderDatabaseHelper.getVisitedCodes(database, userId);
            Intent intent = new Intent(context, Laender.class);
            // Laender receives both the own ID and the selected row's user ID, which getUserIdById
            // looks up from the adapter row id.
            intent.putExtra("MeineBenutzerId", userId);
            intent.putExtra("BenutzerId", LaenderDatabaseHelper.getUserIdById(database, id));
            startActivityForResult(intent, 123);
        }
    }

    private class AddButtonClickListener implements View.OnClickListener {
        public void onClick(View v) {
            showAddFriendDialog(null, null);
        }
    }

    private class RefreshButtonClickListener implements View.OnClickListener {
        public void onClick(View v) {
            // Hidden while the type 3 sync runs. onSyncResult shows it again in both outcomes.
            refreshButton.setVisibility(View.INVISIBLE);
            new CloudSyncHelper(context, userId, userPin, 3, "", "", MainActivity.this);
        }
    }

    private class MenuButtonClickListener implements View.OnClickListener {
        public void onClick(View v) {
            // The popup is rebuilt on every click and routes its items to the same handler as the
            // options menu.
            PopupMenu buttonMenu = new PopupMenu(context, v);
            buttonMenu.setOnMenuItemClickListener(new PopupMenuItemClickListener());
            buttonMenu.inflate(R.menu.main_menu);
            buttonMenu.show();
        }

        private class PopupMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
            public boolean onMenuItemClick(MenuItem item) {
                return handleMenuItem(item);
            }
        }
    }
}
