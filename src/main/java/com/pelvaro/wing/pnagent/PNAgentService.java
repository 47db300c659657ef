package com.pelvaro.wing.pnagent;

import com.pelvaro.authentication.tokens.AccessToken;
import com.pelvaro.wing.AccessTokenException;
import com.pelvaro.wing.AccessTokenValidator;
import com.pelvaro.wing.AccountFormatConverter;
import com.pelvaro.wing.Component;
import com.pelvaro.wing.IdentityInfoRequester;
import com.pelvaro.wing.types.MultiFarmAuthMode;
import com.pelvaro.wing.webpn.ResourceInfo;
import com.pelvaro.wing.webpn.SessionInfo;

/**
 * This interface represents the factory for generating request objects by parsing input messages
 * and for generating the string form of responses.
 * It is also used for AccessToken validation and converting account string formats.
 */
public interface PNAgentService extends AccessTokenValidator, AccountFormatConverter, IdentityInfoRequester {

    /**
     * Converts a string to an EnumerationRequest.
     * @param request String representation of the request.
     * @param token AccessToken token associated with the requester.
     * @return An EnumerationRequest.
     * @throws com.pelvaro.wing.AccessTokenException           Thrown if the access token is invalid.
     * @throws InvalidProtocolException Thrown if the content is malformed.
     */
    EnumerationRequest parseEnumerationRequest(String request, AccessToken token) throws
            AccessTokenException,
            InvalidProtocolException;

    /**
     * Converts a string to a ReconnectRequest.
     *
     * @param request String representation of the request.
     * @param token   AccessToken token associated with the requester.
     * @return A ReconnectRequest.
     * @throws com.pelvaro.wing.AccessTokenException           Thrown if the access token is invalid.
     * @throws InvalidProtocolException Thrown if the content is malformed.
     */
    ReconnectRequest parseReconnectRequest(String request, AccessToken token) throws
            AccessTokenException,
            InvalidProtocolException;

    /**
     * Converts a string to a LaunchRequest.
     *
     * @param request String representation of the request.
     * @param token   AccessToken token associated with the requester.
     * @return A LaunchRequest.
     * @throws com.pelvaro.wing.AccessTokenException           Thrown if the access token is invalid.
     * @throws InvalidProtocolException Thrown if the content is malformed.
     */
    LaunchRequest parseLaunchRequest(String request, AccessToken token) throws
            AccessTokenException,
            InvalidProtocolException;

    /**
     * Converts a string to a ChangePasswordRequest.
     *
     * @param request String representation of the request.
     * @return A ChangePasswordRequest.
     * @throws com.pelvaro.wing.AccessTokenException           Thrown if the access token is invalid.
     * @throws InvalidProtocolException Thrown if the content is malformed.
     */
    ChangePasswordRequest parseChangePasswordRequest(String request) throws
            AccessTokenException,
            InvalidProtocolException;

    /**
     * Converts a string to a DesktopControlRequest.
     *
     * @param request String representation of the request.
     * @param token   AccessToken token associated with the requester.
     * @return A DesktopControlRequest.
     * @throws com.pelvaro.wing.AccessTokenException           Thrown if the access token is invalid.
     * @throws InvalidProtocolException Thrown if the content is malformed.
     */
    DesktopControlRequest parseDesktopControlRequest(String request, AccessToken token) throws
            AccessTokenException,
            InvalidProtocolException;

    /**
     * Generate a response for the enumeration request.
     *
     * @param resources Array of resource description objects.
     * @return The string representation of a response object.
     */
    String generateEnumerationResponse(ResourceInfo[] resources);

    /**
     * Generate a response for the reconnect request.
     *
     * @param infos Array of session information objects.
     * @return The string representation of a response object.
     */
    String generateReconnectResponse(SessionInfo[] infos);

    /**
     * Generate a response for the change password request.
     *
     * @param text Text to include in the response.
     * @return The string representation of a response object.
     */
    String generateChangePasswordResponse(String text);

    /**
     * Sets the access token validator associated with this service.
     * @param validator The access token validator to use.
     */
    void setAccessTokenValidator(AccessTokenValidator validator);

    /**
     * Returns the engine Component of this service.
     *
     * @return The engine Component.
     */
    Component getEngine();

    /**
     * Sets the multi-farm authentication mode of this service.
     * @param mode The multi-farm authentication mode.
     */
    void setMultiFarmAuthMode(MultiFarmAuthMode mode);

    /**
     * Returns the multi-farm authentication mode.
     * @return Returns the multi-farm authentication mode.
     */
    MultiFarmAuthMode getMultiFarmAuthMode();

}
