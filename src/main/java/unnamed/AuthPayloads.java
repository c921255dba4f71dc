/*
 * Builds authorization frames through RequestFactory. Both create methods build an Authorization,
 * put it in CapabilityFlags inside an Envelope, and frame the result. The form without arguments
 * leaves the authorization at its defaults, with no code set.
 */
package unnamed;

/**
 * Builds the frames of the authorization exchange: an envelope whose capabilities carry an
 * authorization, empty to open the exchange or holding the stored code to answer the board.
 */
public final class AuthPayloads {
    private AuthPayloads() {
    }

    public static DeviceFrame create() {
        return withAuthorization(RequestFactory.newBuilder(Authorization.DEFAULT_INSTANCE));
    }

    /**
     * Builds the same frame, but with authCode set on the authorization; nothing here checks the
     * code for null or empty.
     */
    public static DeviceFrame create(String authCode) {
        return withAuthorization(
                RequestFactory.newBuilder(Authorization.DEFAULT_INSTANCE).setAuthCode(authCode));
    }

    private static DeviceFrame withAuthorization(ProtoBuilder authorization) {
        return RequestFactory.frame(RequestFactory.newBuilder(Envelope.DEFAULT_INSTANCE)
                .setCapabilities(RequestFactory.newBuilder(CapabilityFlags.DEFAULT_INSTANCE)
                        .setAuthorization(authorization)));
    }
}
