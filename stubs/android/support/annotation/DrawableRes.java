// Stand-in for the support library's @DrawableRes annotation.
package android.support.annotation;

/** Marks an int that holds a drawable resource id; no target is named, so it also fits locals. */
public @interface DrawableRes {
}
