/*
 * Empty view model used as LoginActivity's type parameter, adding nothing.
 */
package com.fentetix.common.ui.login.vm;

import com.fentetix.common.base.AhfwViewModel;

public final class LoginViewModel extends AhfwViewModel {
}
