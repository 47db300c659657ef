/*
 * Checks PNAgentServiceImpl against an in-memory Farm. setUp publishes an application and a
 * desktop for one user, adds an active session on the desktop and a disconnected one on the
 * application, and installs a validator that accepts only one password. The tests then parse each
 * request type and compare the generated text. They also check how DesktopControl changes the
 * farm's sessions and which check fails first for bad input.
 */
package com.pelvaro.wing.pnagent;

import static org.junit.Assert.*;

import com.pelvaro.authentication.tokens.AccessToken;
import com.pelvaro.wing.AccessTokenException;
import com.pelvaro.wing.NoSuchResourceException;
import com.pelvaro.wing.ResourceUseException;
import com.pelvaro.wing.stubs.Farm;
import com.pelvaro.wing.webpn.ResourceInfo;
import com.pelvaro.wing.webpn.SessionInfo;
import org.junit.Before;
import org.junit.Test;

public class PNAgentServiceImplTest {

    /**
     * JUnit 4 creates a new test instance per test, so these fields are fresh each time and
     * setUp's publish calls do not pile up.
     */
    private final AccessToken token = new AccessToken("ann", "secret");
    private final Farm farm = new Farm();
    private final PNAgentServiceImpl service = new PNAgentServiceImpl(farm);

    @Before
    public void setUp() {
        farm.publish("ann", new ResourceInfo("Mail", false));
        farm.publish("ann", new ResourceInfo("Office", true));
        // Session order matters, because the reconnect test expects Office before Mail.
        farm.addSession("ann", new SessionInfo("Office", true));
        farm.addSession("ann", new SessionInfo("Mail", false));
        service.setAccessTokenValidator(candidate -> {
            if (!candidate.password().equals("secret")) {
                throw new AccessTokenException("Wrong password");
            }
        });
    }

    @Test
    public void enumerationListsTheUsersResources() throws Exception {
        ResourceInfo[] resources = service.parseEnumerationRequest("Enumeration", token).getAllResources();
        assertEquals("application Mail\ndesktop Office\n", service.generateEnumerationResponse(resources));
    }

    @Test
    public void reconnectAddsActiveSessionsOnlyWhenAsked() throws Exception {
        // With no argument, only the disconnected Mail session remains.
        SessionInfo[] disconnected = service.parseReconnectRequest("Reconnect", token).getReconnectableSessions();
        assertEquals("disconnected Mail\n", service.generateReconnectResponse(disconnected));
        SessionInfo[] all = service.parseReconnectRequest("Reconnect active", token).getReconnectableSessions();
        assertEquals("active Office\ndisconnected Mail\n", service.generateReconnectResponse(all));
    }

    @Test
    public void desktopControlRestartsDesktopsOnly() throws Exception {
        // Mail is an application, so getResponse refuses it before any restart. Games is not
        // published at all, so its lookup fails.
        assertThrows(ResourceUseException.class,
                () -> service.parseDesktopControlRequest("DesktopControl Mail", token).getResponse());
        assertThrows(NoSuchResourceException.class,
                () -> service.parseDesktopControlRequest("DesktopControl Games", token).getResponse());
        assertEquals("restarted Office\n", service.parseDesktopControlRequest("DesktopControl Office", token).getResponse());
        // Restarting Office removed its session from the farm, leaving only the disconnected Mail
        // session.
        assertArrayEquals(new SessionInfo[] {new SessionInfo("Mail", false)}, farm.getSessions(token));
    }

    @Test
    public void launchAndChangePasswordAreParsed() throws Exception {
        assertNotNull(service.parseLaunchRequest("Launch", token));
        assertNotNull(service.parseChangePasswordRequest("ChangePassword"));
        assertEquals("Password changed\n", service.generateChangePasswordResponse("Password changed"));
    }

    @Test
    public void refusesBadTokensAndOtherRequestTypes() {
        AccessToken wrong = new AccessToken("ann", "guess");
        assertThrows(AccessTokenException.class, () -> service.parseEnumerationRequest("Enumeration", wrong));
        assertThrows(AccessTokenException.class, () -> service.validate(null));
        // A fresh service with no validator refuses even the correct token.
        assertThrows(AccessTokenException.class, () -> new PNAgentServiceImpl(farm).validate(token));
        // The type word is checked before the token, so a wrong password with a Reconnect string
        // still gives InvalidProtocolException.
        assertThrows(InvalidProtocolException.class, () -> service.parseEnumerationRequest("Reconnect", wrong));
        // A type word followed by more letters without a space is not accepted.
        assertThrows(InvalidProtocolException.class, () -> service.parseEnumerationRequest("Enumerationx", token));
    }
}
