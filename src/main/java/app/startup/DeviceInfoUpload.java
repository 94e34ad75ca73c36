/*
 * Uploads a device-info record to the server as a coroutine body and logs whether it worked. The
 * request blocks the running thread with blockingGet instead of suspending, so invokeSuspend
 * finishes in one pass and always returns Unit. A non-200 code and any thrown exception are only
 * logged, never rethrown to the caller.
 */
package app.startup;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import api.ApiClient;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.support.DeviceInfoHelper;

import app.util.AppLogger;
import app.util.AhfwLogger;

import com.fentetix.common.model.ResultBean;
import com.fentetix.common.net.bean.DeviceInfoData;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class DeviceInfoUpload extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DeviceInfoData deviceInfo;
    public final DeviceInfoHelper service;

    public DeviceInfoUpload(DeviceInfoData deviceInfoData, DeviceInfoHelper deviceInfoService, Continuation continuation) {
        super(2, continuation);
        this.deviceInfo = deviceInfoData;
        this.service = deviceInfoService;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a fresh instance carrying the same record and helper, so one lambda can
        // be launched more than once.
        return new DeviceInfoUpload(this.deviceInfo, this.service, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DeviceInfoUpload upload = (DeviceInfoUpload) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body runs directly here, and its return value is dropped since it is always Unit.
        upload.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any request is made.
        ResultKt.throwOnFailure(obj);
        try {
            String baseUrl = ApiClient.baseUrl;
            ResultBean result = (ResultBean) ApiClient.getApi().uploadDeviceInfo(this.deviceInfo).blockingGet();
            if (result.getCode() != 200) {
                boolean debugEnabled = AhfwLogger.INSTANCE.getEnabled();
                AppLogger.debug("AppLog", "请求失败: " + result.getMsg());
            } else {
                AppLogger.debug("AppLog", "设备信息上报成功");
            }
        } catch (Exception e) {
            boolean debugEnabled = AhfwLogger.INSTANCE.getEnabled();
            AppLogger.info("AppLog", "data: " + e);
        }
        return Unit.INSTANCE;
    }
}
