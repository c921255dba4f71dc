package unnamed;

/** Makes open helpers over the framework's SQLite. */
public final class bu {

    public bq a(bs configuration) {
        return new bq(configuration);
    }
}
