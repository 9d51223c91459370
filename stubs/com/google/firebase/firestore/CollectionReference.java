/* Stand-in for a collection of the store in stubs/ (see FirebaseFirestore). */
package com.google.firebase.firestore;

import java.io.File;
import java.util.List;

public class CollectionReference {
    private final File folder;

    CollectionReference(File folder) {
        this.folder = folder;
    }

    /** The document with this id. */
    public DocumentReference document(String documentPath) {
        return new DocumentReference(folder, documentPath);
    }

    /** The documents whose id is in the list; FieldPath.documentId() is the only path there is. */
    public Query whereIn(FieldPath fieldPath, List<?> values) {
        return new Query(this, values);
    }
}
