package unnamed;

/** The settings an API client is built with (ClientSettings: account, scopes); none are used. */
public final class ClientSettings {
}
