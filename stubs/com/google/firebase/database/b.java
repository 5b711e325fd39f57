// Stand-in for the realtime database client: a failed read.
package com.google.firebase.database;

public class b {
    /**
     * Holds only a cause, whereas a Firebase DatabaseError also carries a code and a message.
     */
    private final Throwable cause;

    b(Throwable cause) {
        this.cause = cause;
    }

    /** The error as a Throwable. */
    public Throwable b() {
        return cause;
    }
}
