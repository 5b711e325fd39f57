// Stand-in for the realtime database client: a snapshot of one node of the JSON document.
package com.google.firebase.database;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class a_2 {
    private final String key;
    private final Object value;

    a_2(String key, Object value) {
        this.key = key;
        this.value = value == JSONObject.NULL ? null : value;
    }

    /**
     * The value as the given type (Boolean, Integer or String); numbers become Integer through
     * intValue(); null when the node is missing; ClassCastException when the value has another type.
     */
    public <T> T a(Class<T> type) {
        Object v = value;
        if (type == Integer.class && v instanceof Number) {
            v = ((Number) v).intValue();
        }
        // Only casts, besides turning numbers into Integer, unlike the Firebase client, which also
        // maps values to types such as Long and plain Java classes.
        return type.cast(v);
    }

    /** The raw value (a JSONObject for a node with children); null when the node is missing. */
    public Object a() {
        return value;
    }

    /** The child node with the given key (a missing node when there is none). */
    public a_2 a(String child) {
        Object v = value instanceof JSONObject ? ((JSONObject) value).opt(child) : null;
        return new a_2(child, v);
    }

    /** The key of this node; null for the root. */
    public String c() {
        return key;
    }

    /** The children in document order; empty for a leaf or a missing node. */
    public Iterable<a_2> d() {
        List<a_2> children = new ArrayList<>();
        if (value instanceof JSONObject) {
            Iterator<String> keys = ((JSONObject) value).keys();
            while (keys.hasNext()) {
                String k = keys.next();
                children.add(a(k));
            }
        }
        return children;
    }
}
