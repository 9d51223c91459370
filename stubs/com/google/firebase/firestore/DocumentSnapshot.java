/* Stand-in for a document read from the store in stubs/ (see FirebaseFirestore). */
package com.google.firebase.firestore;

import java.util.Properties;

public class DocumentSnapshot {
    private final String id;
    private final Properties fields;

    DocumentSnapshot(String id, Properties fields) {
        this.id = id;
        this.fields = fields;
    }

    public boolean exists() {
        return fields != null;
    }

    public String getId() {
        return id;
    }

    /** The value of a field, or null. */
    public Object get(String field) {
        return fields.getProperty(field);
    }
}
