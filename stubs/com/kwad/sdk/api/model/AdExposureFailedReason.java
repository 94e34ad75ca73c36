// Stand-in for the Kuaishou ad SDK (com.kwad.sdk) class of the same name, which is not served and can't be had here.
package com.kwad.sdk.api.model;

/** Why an ad that won could not be shown. */
public class AdExposureFailedReason {
}
