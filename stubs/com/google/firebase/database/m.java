// Stand-in for the realtime database client: the listener for a read.
package com.google.firebase.database;

public interface m {
    /** The value at the path (a snapshot whose value is null when the path is missing). */
    void a(a_2 snapshot);

    /** The read failed, e.g. the document is unreadable or not valid JSON. */
    void a(b error);
}
