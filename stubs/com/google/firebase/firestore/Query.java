/* Stand-in for a query of the store in stubs/ (see FirebaseFirestore): documents by id. */
package com.google.firebase.firestore;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import k0.h_2;

public class Query {
    private final CollectionReference collection;
    private final List<?> ids;

    Query(CollectionReference collection, List<?> ids) {
        this.collection = collection;
        this.ids = ids;
    }

    /** Reads the documents that exist. */
    public h_2<QuerySnapshot> g() {
        List<DocumentSnapshot> documents = new ArrayList<>();
        try {
            for (Object id : ids) {
                DocumentSnapshot document = collection.y(id.toString()).read();
                if (document.exists())
                    documents.add(document);
            }
        } catch (IOException e) {
            return new h_2<>(null, e);
        }
        return new h_2<>(new QuerySnapshot(documents), null);
    }
}
