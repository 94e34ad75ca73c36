/*
 * ViewModel for the splash screen that holds LiveData the screen observes and a timer field that
 * other code assigns. The getters expose the countdown and time-up LiveData, and clearing the
 * ViewModel stops the timer.
 */
package com.fentetix.common.ui.splash.vm;

import android.os.CountDownTimer;

import androidx.lifecycle.MutableLiveData;

import com.fentetix.common.base.AhfwViewModel;

/**
 * @description:启动页ViewModel
 */
public final class SplashViewModel extends AhfwViewModel {
    public final MutableLiveData<Integer> liveDataFirst = new MutableLiveData<>();
    public final MutableLiveData<Integer> liveDataSecond = new MutableLiveData<>();
    public CountDownTimer countDownTimer;
    /** Tenths of a second left on the splash timer. */
    public final MutableLiveData<Integer> countdown = new MutableLiveData<>();
    /** True once the splash timer has run out. */
    public final MutableLiveData<Boolean> timeUp = new MutableLiveData<>();

    public MutableLiveData<Integer> getCountDown() {
        return countdown;
    }

    public MutableLiveData<Boolean> getCountDownFinished() {
        return timeUp;
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // The timer may never have been started, so it is cancelled only when set; nulling it
        // afterwards means a cleared ViewModel keeps no timer reference.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
    }
}
