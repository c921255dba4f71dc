/*
 * Stateless factory: each create call builds a new SupportOpenHelper from the given configuration.
 */
package unnamed;

/** Makes open helpers over the framework's SQLite. */
public final class OpenHelperFactory {

    public SupportOpenHelper create(OpenHelperConfiguration configuration) {
        return new SupportOpenHelper(configuration);
    }
}
