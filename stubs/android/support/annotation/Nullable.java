// Stand-in for the support library's @Nullable annotation.
package android.support.annotation;

/** Marks a value that may be null; no target is named, so it also fits locals and parameters. */
public @interface Nullable {
}
