/*
 * A CountDownTimer that serves two screens, chosen by phase. Phase 0 comes from the LoginActivity
 * constructor: it runs for 60 s in 1 s ticks, shows the seconds left on getCodeButton, then
 * re-enables the button and restores its label. Any other phase acts as the splash timer: it runs
 * for 10 s in 100 ms ticks, posting tenths of a second left to countdown, then posts 0 and timeUp
 * true.
 */
package app.launch;

import android.os.CountDownTimer;
import android.util.Log;

import com.fentetix.common.databinding.ActivityLoginBinding;
import com.fentetix.common.ui.login.LoginActivity;
import com.fentetix.common.ui.splash.vm.SplashViewModel;

public final class PhaseCountdownTimer extends CountDownTimer {

    public final int phase;
    public final Object target;

    public PhaseCountdownTimer(SplashViewModel viewModel) {
        super(10000, 100);
        this.phase = 1;
        this.target = viewModel;
    }

    public PhaseCountdownTimer(LoginActivity activity) {
        super(60000, 1000);
        this.phase = 0;
        this.target = activity;
    }

    @Override
    public void onTick(long s) {
        switch (this.phase) {
            case 0: {
                // Integer division truncates. For example, 42500 ms left shows "42s".
                LoginActivity loginActivity = (LoginActivity) this.target;
                ((ActivityLoginBinding) loginActivity.getBinding()).getCodeButton
                        .setText((s / 1000) + "s");
                break;
            }
            default: {
                SplashViewModel viewModel = (SplashViewModel) this.target;
                // s / 100 gives tenths of a second, so 4350 ms left posts 43. postValue allows the
                // call from any thread.
                viewModel.countdown.postValue((int) (s / 100));
                break;
            }
        }
    }

    @Override
    public void onFinish() {
        switch (this.phase) {
            case 0: {
                // Re-enables the button and resets it to its get-code label.
                LoginActivity loginActivity = (LoginActivity) this.target;
                ((ActivityLoginBinding) loginActivity.getBinding()).getCodeButton.setEnabled(true);
                ((ActivityLoginBinding) loginActivity.getBinding()).getCodeButton.setText("获取验证码");
                break;
            }
            default: {
                Log.d("Splash", "time_finish");
                SplashViewModel viewModel = (SplashViewModel) this.target;
                // The last tick usually fires above zero, so 0 is posted explicitly before timeUp.
                viewModel.countdown.postValue(0);
                viewModel.timeUp.postValue(true);
                break;
            }
        }
    }
}
