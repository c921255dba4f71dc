package unnamed;

/** A view that shows or hides its error state as a device comes and goes. */
public interface StatusView {
    void showError();

    void hideError();
}
