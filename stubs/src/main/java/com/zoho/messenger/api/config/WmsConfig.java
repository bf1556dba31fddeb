package com.zoho.messenger.api.config;

import java.util.HashSet;
import java.util.Set;

/**
 * Stands in for the messenger library's connection options: the features a connection asks for.
 */
public class WmsConfig {
    private final Set<String> features = new HashSet<>();

    public void enableChat() {
        features.add("chat");
    }

    public void enableChatPresence() {
        features.add("chatpresence");
    }

    public void enableOrgPresence() {
        features.add("orgpresence");
    }

    public void enablePersonalPresence() {
        features.add("personalpresence");
    }

    public Set<String> getFeatures() {
        return features;
    }
}
