/*
 * Immutable value: every field is final and set once by the package-private constructor, so each
 * model is built whole for its state and can be shared.
 */
package unnamed;

/**
 * What the remote update page shows for one machine state: status text, progress, button texts,
 * the event the primary button sends (a retry) and whether the page closes by itself.
 */
final class UpdateUiModel {
    /** String resource of the status text, 0 for none; may take the percentage as argument. */
    public final int statusMessage;
    public final boolean showProgress;
    public final int secondaryButtonText;
    public final int primaryButtonText;
    /** Sent when the primary button is pressed; null when the button just moves on. */
    public final RemoteUpdateEvent primaryButtonEvent;
    /** Download progress from 0 to 1; 0 when unknown. */
    public final float progress;
    public final boolean autoDismiss;

    UpdateUiModel(int statusMessage, boolean showProgress, int secondaryButtonText,
            int primaryButtonText, RemoteUpdateEvent primaryButtonEvent, float progress,
            boolean autoDismiss) {
        this.statusMessage = statusMessage;
        this.showProgress = showProgress;
        this.secondaryButtonText = secondaryButtonText;
        this.primaryButtonText = primaryButtonText;
        this.primaryButtonEvent = primaryButtonEvent;
        // Stored as given with no clamping, so keeping it within 0 to 1 rests on whoever builds
        // the model.
        this.progress = progress;
        this.autoDismiss = autoDismiss;
    }
}
