package unnamed;

/** A loader the screens' {@link LoaderManager} runs: what {@link LoaderCallbacks#createLoader()} makes. */
public interface Loader {
}
