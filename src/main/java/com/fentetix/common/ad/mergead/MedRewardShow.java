/*
 * Empty final class registered as a lifecycle observer but declaring no callbacks.
 */
package com.fentetix.common.ad.mergead;

import androidx.lifecycle.LifecycleObserver;

public final class MedRewardShow implements LifecycleObserver
{
}
