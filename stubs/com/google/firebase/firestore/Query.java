/* Stand-in for a query of the store in stubs/ (see FirebaseFirestore): documents by id. */
package com.google.firebase.firestore;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class Query {
    private final CollectionReference collection;
    private final List<?> ids;

    Query(CollectionReference collection, List<?> ids) {
        this.collection = collection;
        this.ids = ids;
    }

    /** Reads the documents that exist. */
    public Task<QuerySnapshot> get() {
        List<DocumentSnapshot> documents = new ArrayList<>();
        try {
            // Results follow the order of the id list, whereas Firestore orders query results by
            // document id.
            for (Object id : ids) {
                DocumentSnapshot document = collection.document(id.toString()).read();
                if (document.exists())
                    documents.add(document);
            }
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(new QuerySnapshot(documents));
    }
}
