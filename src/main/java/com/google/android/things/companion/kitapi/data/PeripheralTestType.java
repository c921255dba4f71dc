package com.google.android.things.companion.kitapi.data;

/**
 * Type of test to run.
 */
public enum PeripheralTestType {
    /**
     * Sent by constant name inside PeripheralTestInfo parcels, so renaming one breaks readers.
     */
    CAMERA,
    RAINBOW_HAT,
    DISPLAY
}
