package de.nornera.laenderpunkte;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

public class AutoStartDialog extends Activity {  // This class prepares and shows the dialog window
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        AlertDialog.Builder builder = new AlertDialog.Builder(this); // This line starts the dialog
        builder.setTitle(R.string.daten_veraltet) // These lines create a simple information dialog
                .setMessage(R.string.auffrischen2)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) { // The user tapped OK
                        Intent updateIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
                        startActivity(updateIntent);
                        finish();
                    }
                })
                .setNegativeButton(R.string.abbrechen, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) { // The user tapped Cancel
                        dialog.cancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) { // The user tapped outside the dialog
                        finish();
                    }
                });
        AlertDialog m_dialog = builder.create();
        m_dialog.show();
    }
}
