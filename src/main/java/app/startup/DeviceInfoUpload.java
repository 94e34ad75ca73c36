package app.startup;

import results.ResultChecks;

import scope.CoroutineScope;

import api.ApiClient;

import app.coroutine.CoroutineSingletons;

import app.support.DeviceInfoHelper;

import util.AppLogger;

import com.fentetix.common.model.ResultBean;
import com.fentetix.common.net.bean.DeviceInfoData;

import continuation.ContinuationImpl;

import coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import core.UnitResult;

/**
 * Coroutine body that reports device info once. It never suspends, because blockingGet waits on
 * the calling thread.
 */
public final class DeviceInfoUpload extends ContinuationImpl implements Function2 {
    public final DeviceInfoData deviceInfo;
    public final DeviceInfoHelper service;

    public DeviceInfoUpload(DeviceInfoData deviceInfoData, DeviceInfoHelper deviceInfoService, Continuation continuation) {
        super(continuation);
        this.deviceInfo = deviceInfoData;
        this.service = deviceInfoService;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeviceInfoUpload(this.deviceInfo, this.service, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance per call, so captured fields are reused and no step state is
        // shared between runs.
        DeviceInfoUpload upload = (DeviceInfoUpload) create((CoroutineScope) obj, (Continuation) obj2);
        UnitResult unit = UnitResult.INSTANCE;
        upload.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        // Every failure, network or parsing, is logged and swallowed. Callers always get Unit and
        // never see an exception.
        try {
            String baseUrl = ApiClient.baseUrl;
            ResultBean result = (ResultBean) ApiClient.getApi().uploadDeviceInfo(this.deviceInfo).blockingGet();
            // A reply with any code other than 200 counts as rejected, even if the request itself
            // completed.
            if (result.getCode() != 200) {
                boolean debugEnabled = AppLogger.isDebug;
                AppLogger.debug("AppLog", "请求失败: " + result.getMsg());
            } else {
                AppLogger.debug("AppLog", "设备信息上报成功");
            }
        } catch (Exception e) {
            boolean debugEnabled = AppLogger.isDebug;
            AppLogger.info("AppLog", "data: " + e);
        }
        return UnitResult.INSTANCE;
    }
}
