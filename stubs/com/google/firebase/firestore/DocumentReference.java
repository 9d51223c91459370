/* Stand-in for a document of the store in stubs/ (see FirebaseFirestore): one properties file. */
package com.google.firebase.firestore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.Properties;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DocumentReference {
    private final File folder;
    private final String id;

    DocumentReference(File folder, String id) {
        this.folder = folder;
        this.id = id;
    }

    /** Writes the whole document. */
    public Task<Void> set(Map<String, Object> data) {
        Properties fields = new Properties();
        // Every value is stored as its String.valueOf text, so a read gives back only strings,
        // unlike Firestore, which keeps numbers, booleans and other field types.
        for (Map.Entry<String, Object> field : data.entrySet())
            fields.setProperty(field.getKey(), String.valueOf(field.getValue()));
        folder.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(folder, id))) {
            fields.store(out, null);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(null);
    }

    /** Reads the document. */
    public Task<DocumentSnapshot> get() {
        try {
            return Tasks.forResult(read());
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    DocumentSnapshot read() throws IOException {
        File file = new File(folder, id);
        if (!file.exists())
            return new DocumentSnapshot(id, null);
        Properties fields = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            fields.load(in);
        }
        return new DocumentSnapshot(id, fields);
    }
}
