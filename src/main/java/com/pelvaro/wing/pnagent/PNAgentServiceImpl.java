/*
 * Turns PNAgent request strings into request objects and formats results as newline-terminated
 * text. Every parse method first checks the type word with argument, then, except for
 * ChangePassword, validates the token. Each returns an anonymous request that captures the token.
 * Requests that reach the engine do so only when their methods run, so a successful parse does not
 * yet touch the farms, and engine errors surface later from those methods. The multi-farm mode is
 * stored and returned here but read by no parse method.
 */
package com.pelvaro.wing.pnagent;

import com.pelvaro.authentication.tokens.AccessToken;
import com.pelvaro.wing.AccessTokenException;
import com.pelvaro.wing.AccessTokenValidator;
import com.pelvaro.wing.Component;
import com.pelvaro.wing.NoSuchResourceException;
import com.pelvaro.wing.ResourceUnavailableException;
import com.pelvaro.wing.ResourceUseException;
import com.pelvaro.wing.types.MultiFarmAuthMode;
import com.pelvaro.wing.webpn.ResourceInfo;
import com.pelvaro.wing.webpn.SessionInfo;
import java.util.Arrays;
import java.util.stream.Collectors;

/**
 * This class implements PNAgentService over an engine Component that reaches the farms.
 * <p>
 * A request is its type word alone, or its type word, one space and an argument:
 * {@code Enumeration}, {@code Reconnect} or {@code Reconnect active}, {@code Launch},
 * {@code ChangePassword}, {@code DesktopControl <resource name>}.
 * A response has one line per item, each line ending in {@code \n}.
 */
public class PNAgentServiceImpl implements PNAgentService {

    private final Component engine;
    /**
     * Stays null until setAccessTokenValidator is called, and while it is null validate refuses
     * every token.
     */
    private AccessTokenValidator validator;
    /**
     * Stays FIRST_FARM until setMultiFarmAuthMode changes it.
     */
    private MultiFarmAuthMode multiFarmAuthMode = MultiFarmAuthMode.FIRST_FARM;

    public PNAgentServiceImpl(Component engine) {
        this.engine = engine;
    }

    /**
     * Accepts the exact type word, or the word followed by a space, so "Enumerationx" is refused
     * while "Reconnect active" yields "active". The remainder is trimmed, so "DesktopControl
     * Office " yields "Office", and a bare type word yields an empty argument.
     */
    private static String argument(String request, String type) throws InvalidProtocolException {
        if (!request.equals(type) && !request.startsWith(type + " ")) {
            throw new InvalidProtocolException("Not a " + type + " request");
        }
        return request.substring(type.length()).trim();
    }

    @Override
    public void validate(AccessToken token) throws AccessTokenException {
        // A missing token and an unset validator are refused alike, before the validator's own
        // check runs.
        if (token == null || validator == null) {
            throw new AccessTokenException("No token or no validator");
        }
        validator.validate(token);
    }

    @Override
    public EnumerationRequest parseEnumerationRequest(String request, AccessToken token) throws
            AccessTokenException,
            InvalidProtocolException {
        // The argument is discarded. The check runs before validate, so a wrong type word gives
        // InvalidProtocolException even when the token is bad.
        argument(request, "Enumeration");
        validate(token);
        return new EnumerationRequest() {
            @Override
            public ResourceInfo[] getAllResources() throws AccessTokenException, ResourceUnavailableException {
                // Queries the engine on every call rather than caching, so later calls see
                // resources published in between.
                return engine.getResources(token);
            }

            @Override
            public AccessToken getAccessToken() {
                return token;
            }
        };
    }

    @Override
    public ReconnectRequest parseReconnectRequest(String request, AccessToken token) throws
            AccessTokenException,
            InvalidProtocolException {
        // Any argument other than exactly "active", including none, limits the result to
        // disconnected sessions.
        boolean active = argument(request, "Reconnect").equals("active");
        validate(token);
        return new ReconnectRequest() {
            // Copied into a mutable field so the setter can change the filter after parsing.
            private boolean includeActiveSessions = active;

            @Override
            public boolean getIncludeActiveSessions() {
                return includeActiveSessions;
            }

            @Override
            public void setIncludeActiveSessions(boolean includeActiveSessions) {
                this.includeActiveSessions = includeActiveSessions;
            }

            @Override
            public SessionInfo[] getReconnectableSessions() throws AccessTokenException, ResourceUnavailableException {
                // Keeps engine order and drops active sessions unless they are included. For
                // example, active Office and disconnected Mail give only Mail.
                return Arrays.stream(engine.getSessions(token))
                        .filter(session -> includeActiveSessions || !session.active())
                        .toArray(SessionInfo[]::new);
            }

            @Override
            public AccessToken getAccessToken() {
                return token;
            }
        };
    }

    @Override
    public LaunchRequest parseLaunchRequest(String request, AccessToken token) throws
            AccessTokenException,
            InvalidProtocolException {
        // Only the type word and the token are checked, and the returned request carries no data.
        argument(request, "Launch");
        validate(token);
        return new LaunchRequest() {
        };
    }

    @Override
    public ChangePasswordRequest parseChangePasswordRequest(String request) throws
            AccessTokenException,
            InvalidProtocolException {
        // No token is taken here, so only the type word is checked.
        argument(request, "ChangePassword");
        return new ChangePasswordRequest() {
        };
    }

    @Override
    public DesktopControlRequest parseDesktopControlRequest(String request, AccessToken token) throws
            AccessTokenException,
            InvalidProtocolException {
        // The name is everything after the first space, trimmed, so it may contain inner spaces.
        String name = argument(request, "DesktopControl");
        validate(token);
        return new DesktopControlRequest() {
            @Override
            public ResourceInfo getTarget() throws NoSuchResourceException, ResourceUnavailableException, AccessTokenException {
                // Matches the exact name on a fresh engine lookup, and takes the first match when
                // names repeat.
                return Arrays.stream(engine.getResources(token))
                        .filter(resource -> resource.name().equals(name))
                        .findFirst().orElseThrow(() -> new NoSuchResourceException("No resource " + name));
            }

            @Override
            public String getResponse() throws AccessTokenException, ResourceUseException, NoSuchResourceException {
                ResourceInfo target;
                // A ResourceUnavailableException from the lookup is rethrown as
                // ResourceUseException carrying only its message, since getResponse does not
                // declare the former.
                try {
                    target = getTarget();
                } catch (ResourceUnavailableException e) {
                    throw new ResourceUseException(e.getMessage());
                }
                // Applications are refused before the engine is called, so control here only ever
                // receives desktops.
                if (!target.desktop()) {
                    throw new ResourceUseException(name + " is not a desktop");
                }
                engine.control(token, target);
                return "restarted " + name + "\n";
            }
        };
    }

    @Override
    public String generateEnumerationResponse(ResourceInfo[] resources) {
        // Emits one line per resource in array order, so Mail (application) and Office (desktop)
        // give "application Mail\ndesktop Office\n". An empty array gives an empty string.
        return Arrays.stream(resources)
                .map(resource -> (resource.desktop() ? "desktop " : "application ") + resource.name() + "\n")
                .collect(Collectors.joining());
    }

    @Override
    public String generateReconnectResponse(SessionInfo[] infos) {
        // Emits one line per session in array order, so an active Office session gives "active
        // Office\n".
        return Arrays.stream(infos)
                .map(info -> (info.active() ? "active " : "disconnected ") + info.resourceName() + "\n")
                .collect(Collectors.joining());
    }

    @Override
    public String generateChangePasswordResponse(String text) {
        // Adds the trailing newline that every response line carries.
        return text + "\n";
    }

    @Override
    public void setAccessTokenValidator(AccessTokenValidator validator) {
        this.validator = validator;
    }

    @Override
    public Component getEngine() {
        return engine;
    }

    @Override
    public void setMultiFarmAuthMode(MultiFarmAuthMode mode) {
        multiFarmAuthMode = mode;
    }

    @Override
    public MultiFarmAuthMode getMultiFarmAuthMode() {
        return multiFarmAuthMode;
    }
}
