/*
 * A Kotlin suspend lambda that completes a login. It reads LoginData from the result and stores
 * the user id, phone, login flag and VIP fields in MmkvStore. It then posts LoginEvent(true) on
 * EventBus.loginSubject, opens the app's main activity and finishes LoginActivity. invokeSuspend
 * never suspends, so one call runs everything. create copies the captured fields onto a new
 * continuation, and invoke starts it with Unit.
 */
package app.launch;

import kotlin.Unit;
import app.event.EventBus;
import app.event.LoginEvent;
import kotlin.ResultKt;
import app.util.AhfwLogger;
import app.util.MmkvStore;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.fentetix.common.base.AhfwBaseMainActivity;
import com.fentetix.common.model.LoginData;
import com.fentetix.common.model.ResultResBean;
import com.fentetix.common.ui.login.LoginActivity;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LoginResultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ResultResBean loginResult;
    public final String phone;
    public final LoginActivity activity;

    public LoginResultCoroutine(
            ResultResBean loginResult, String phone, LoginActivity activity, Continuation uCont
    ) {
        super(2, uCont);
        this.loginResult = loginResult;
        this.phone = phone;
        this.activity = activity;
    }

    @Override
    public final Continuation create(
            Object value, Continuation uCont
    ) {
        return new LoginResultCoroutine(this.loginResult, this.phone, this.activity, uCont);
    }

    @Override
    public final Object invoke(Object value, Object uCont) {
        // The first argument is cast to CoroutineScope, so callers must pass one. Each invoke
        // builds a fresh instance through create.
        return ((LoginResultCoroutine) create((CoroutineScope) value, (Continuation) uCont))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        LoginActivity loginActivity = this.activity;

        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // If the resumed value is a failure result, its exception is rethrown here before anything
        // is stored.
        ResultKt.throwOnFailure(value);
        LoginData loginData = (LoginData) this.loginResult.getRes();
        // Missing LoginData falls back to defaults. For example, a null result stores userId 0,
        // isVip false and empty date strings, yet isLogin is still set true.
        int userId = loginData != null ? loginData.getUser_id() : 0;
        AhfwLogger.info("dddd", "data:" + (loginData != null ? loginData.toString() : null));
        AhfwLogger.info("dddd", "userId:" + userId);
        MmkvStore.put("userId", userId);
        MmkvStore.putString("loginPhone", this.phone);
        Boolean isVipValue;
        boolean vip = (loginData == null || (isVipValue = loginData.is_vip()) == null) ? false : isVipValue.booleanValue();
        String vipStartDate = ((loginData == null || (vipStartDate = loginData.getStart_date()) == null) ? "" : vipStartDate);
        String vipExpireDate = ((loginData == null || (vipExpireDate = loginData.getExpire_date()) == null) ? "" : vipExpireDate);
        MmkvStore.putBoolean("isLogin", true);
        MmkvStore.putBoolean("isVip", vip);
        MmkvStore.putString("vipStartDate", vipStartDate);
        MmkvStore.putString("vipExpireDate", vipExpireDate);
        LoginEvent loginEvent = new LoginEvent(true);
        // Posted only after all MmkvStore writes above have been issued.
        EventBus.loginSubject.onNext(loginEvent);
        // Open the first declared activity that subclasses AhfwBaseMainActivity, else the base class itself.
        Class mainClass = AhfwBaseMainActivity.class;
        try {
            // Flag 1 is PackageManager.GET_ACTIVITIES. Without it the activities array is not
            // filled.
            ActivityInfo[] activitiesInfo = loginActivity.getPackageManager().getPackageInfo(loginActivity.getPackageName(), 1).activities;
            if (activitiesInfo != null) {
                for (ActivityInfo info : activitiesInfo) {
                    // A manifest entry whose class cannot be loaded is skipped, and the loop stops
                    // at the first subclass in manifest order.
                    try {
                        Class candidate = Class.forName(info.name);
                        if (AhfwBaseMainActivity.class.isAssignableFrom(candidate) && !candidate.equals(AhfwBaseMainActivity.class)) {
                            mainClass = candidate;
                            break;
                        }
                    } catch (Throwable ignored) {
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        loginActivity.startActivity(new Intent(loginActivity, mainClass));
        // Finishing removes LoginActivity, so going back does not return to the login screen.
        loginActivity.finish();

        return Unit.INSTANCE;
    }
}
