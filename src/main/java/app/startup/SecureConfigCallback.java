/*
 * Handles the reply to a secure-config submission for a DeviceInfoHelper. Code 200 only logs
 * success. Any other code logs the server message and hands it to logSecure, and a thrown failure
 * is logged and its text handed to logSecure as well. The argument order of the two constructors
 * decides the role: helper first gives the result role, factory first the failure role.
 */
package app.startup;

import app.support.DeviceInfoHelper;

import app.util.AppLogger;
import app.util.AhfwLogger;

import com.fentetix.common.model.ResultBean;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import app.factory.PreConfigFactory;

public final class SecureConfigCallback implements Function1 {
    // 0 handles the submit result, 1 handles a failure
    public final int kind;
    public final DeviceInfoHelper owner;

    public SecureConfigCallback(DeviceInfoHelper deviceInfoHelper, PreConfigFactory factory) {
        // Neither constructor keeps the factory; only the order of parameters matters.
        this.kind = 0;
        this.owner = deviceInfoHelper;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                DeviceInfoHelper deviceInfoHelper = this.owner;
                ResultBean resultBean = (ResultBean) obj;
                if (resultBean != null && resultBean.getCode() == 200) {
                    deviceInfoHelper.getClass();
                    boolean debugEnabled = AhfwLogger.INSTANCE.getEnabled();
                    AppLogger.info("SecureUtil", "submit_succ");
                } else {
                    String msg = resultBean.getMsg();
                    boolean debugEnabled = AhfwLogger.INSTANCE.getEnabled();
                    AppLogger.debug("PreConfigFactory", "请求失败: " + msg);
                    // logSecure receives the server's message text, not the numeric code.
                    deviceInfoHelper.logSecure(msg);
                }
                break;
            default:
                DeviceInfoHelper fetcher = this.owner;
                Throwable t = (Throwable) obj;
                boolean debugEnabled = AhfwLogger.INSTANCE.getEnabled();
                AppLogger.info("PreConfigFactory", "data: " + t);
                fetcher.logSecure(t.toString());
                break;
        }
        return Unit.INSTANCE;
    }

    public SecureConfigCallback(PreConfigFactory factory, DeviceInfoHelper deviceInfoHelper) {
        this.kind = 1;
        this.owner = deviceInfoHelper;
    }
}
