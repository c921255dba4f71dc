package unnamed;

import com.google.android.gms.nearby.setup.wifi.internal.OnConsentRequiredParams;

/**
 * Holds a new OnConsentRequiredParams instance.
 */
public final class OnConsentRequiredParamsHolder {
    /**
     * The reference is final, but the held instance itself can still change.
     */
    public final OnConsentRequiredParams consentRequiredParams = new OnConsentRequiredParams();
}
