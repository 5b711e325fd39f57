// Stand-in for the realtime database client: the one database, read from a local JSON document
// (system property "firebase.database.json", default "stubs/firebase-database.json").
package com.google.firebase.database;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class f {
    private static final f INSTANCE = new f();

    private f() {
    }

    /** The one database instance. */
    public static f a() {
        return INSTANCE;
    }

    /** A reference to a slash-separated path such as "ads/Home". */
    public d a(String path) {
        // There is no path check here, unlike Firebase, which throws on invalid characters such as
        // '.' or '#'.
        return new d(path);
    }

    /** Reads and parses the whole document; called at delivery time, so it is read afresh each time. */
    static JSONObject readDocument() throws Exception {
        String file = System.getProperty("firebase.database.json", "stubs/firebase-database.json");
        return new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
    }
}
