/*
 * Empty ViewModel subclass that adds no state or behaviour to its base.
 */
package com.fentetix.common.base;

import androidx.lifecycle.ViewModel;

public class AhfwViewModel extends ViewModel
{
}
