/*
 * Holds per-user resources and sessions in memory, reading only the token's user name: passwords
 * go unchecked and no AccessTokenException, declared by Component, arises.
 */
package com.pelvaro.wing.stubs;

import com.pelvaro.authentication.tokens.AccessToken;
import com.pelvaro.wing.Component;
import com.pelvaro.wing.webpn.ResourceInfo;
import com.pelvaro.wing.webpn.SessionInfo;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the farms, servers that can't be had here: it keeps in memory, per user name,
 * the resources published to the user and the user's sessions.
 */
public class Farm implements Component {

    private final Map<String, List<ResourceInfo>> resources = new HashMap<>();
    private final Map<String, List<SessionInfo>> sessions = new HashMap<>();

    public void publish(String user, ResourceInfo resource) {
        resources.computeIfAbsent(user, name -> new ArrayList<>()).add(resource);
    }

    public void addSession(String user, SessionInfo session) {
        sessions.computeIfAbsent(user, name -> new ArrayList<>()).add(session);
    }

    @Override
    public ResourceInfo[] getResources(AccessToken token) {
        return resources.getOrDefault(token.user(), List.of()).toArray(ResourceInfo[]::new);
    }

    @Override
    public SessionInfo[] getSessions(AccessToken token) {
        return sessions.getOrDefault(token.user(), List.of()).toArray(SessionInfo[]::new);
    }

    @Override
    public void control(AccessToken token, ResourceInfo desktop) {
        sessions.getOrDefault(token.user(), new ArrayList<>())
                .removeIf(session -> session.resourceName().equals(desktop.name()));
    }
}
