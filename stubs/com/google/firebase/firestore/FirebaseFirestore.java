/*
 * Stand-in for the cloud document store that all users share. Each document is kept as a
 * properties file in a folder on this machine, one sub-folder per collection, so what one install
 * writes another install reads. The folder is the system property cloudstore.dir, by default
 * target/cloudstore.
 */
package com.google.firebase.firestore;

import java.io.File;

public class FirebaseFirestore {
    public static FirebaseFirestore getInstance() {
        return new FirebaseFirestore();
    }

    /** The collection with this name. */
    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(new File(System.getProperty("cloudstore.dir", "target/cloudstore"), collectionPath));
    }
}
