/*
 * Part of the Firebase Realtime Database stand-in (see FirebaseDatabase): a node of the local
 * JSON tree, addressed by a slash-separated path.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class DatabaseReference {

    /** Listeners still on each node, and the value each node last delivered, by file and path. */
    private static final Map<String, Set<ValueEventListener>> LISTENERS = new HashMap<>();
    private static final Map<String, JsonNode> DELIVERED = new HashMap<>();

    private final String file;
    private final String path;
    private final String location;

    DatabaseReference(String file, String path) {
        this.file = file;
        this.path = path;
        this.location = file + "#" + path;
    }

    /**
     * Delivers the node's value after the caller has returned, on the main looper, as the real
     * client does, unless the listener is removed first. The file is read anew for each listener
     * added: a value that differs from the one the node last delivered reaches every listener
     * still on it, as a remote change does. A file that cannot be read reaches onCancelled.
     */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        listeners().add(listener);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!listeners().contains(listener)) {
                    return;
                }
                JsonNode node;
                try {
                    // The file is parsed only when a listener is added; the real client keeps a
                    // synced copy and pushes each server change by itself.
                    node = new ObjectMapper().readTree(new File(file));
                } catch (IOException e) {
                    listener.onCancelled(new DatabaseError());
                    return;
                }
                for (String key : path.split("/")) {
                    if (!key.isEmpty()) {
                        node = node.path(key);
                    }
                }
                boolean changed = !node.equals(DELIVERED.put(location, node));
                for (ValueEventListener each : changed
                        ? new ArrayList<>(listeners()) : Collections.singleton(listener)) {
                    each.onDataChange(new DataSnapshot(node));
                }
            }
        });
        return listener;
    }

    /** The listener hears from this node no more. */
    public void removeEventListener(ValueEventListener listener) {
        listeners().remove(listener);
    }

    private Set<ValueEventListener> listeners() {
        if (!LISTENERS.containsKey(location)) {
            LISTENERS.put(location, new LinkedHashSet<ValueEventListener>());
        }
        return LISTENERS.get(location);
    }
}
