/*
 * Part of the Firebase Realtime Database stand-in (see FirebaseDatabase): the value of one node.
 */
package com.google.firebase.database;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

public class DataSnapshot {

    private final JsonNode node;

    DataSnapshot(JsonNode node) {
        this.node = node;
    }

    /** Maps the node onto the class through its setters; a node that is absent gives null. */
    public <T> T getValue(Class<T> valueType) {
        if (node.isMissingNode() || node.isNull()) {
            return null;
        }
        try {
            return new ObjectMapper()
                    .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                    .treeToValue(node, valueType);
        } catch (JsonProcessingException e) {
            // The real client throws DatabaseException when a node cannot be mapped.
            throw new IllegalStateException("Cannot map the node onto " + valueType.getName(), e);
        }
    }
}
