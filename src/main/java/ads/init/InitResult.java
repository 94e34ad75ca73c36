/*
 * Implements the SDK Result interface as a fixed failure report: code() gives 80000 and
 * isSuccess() gives false whatever sdkType holds, message() picks one of two failure texts by
 * sdkType, and values() hands back the ValueSet given to the constructor.
 */
package ads.init;

import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;

public final class InitResult implements Result
{
    public final int sdkType;
    public final ValueSet valueSet;

    public InitResult(int i2, ValueSet valueSet)
    {
        this.sdkType = i2;
        this.valueSet = valueSet;
    }

    @Override
    public final int code()
    {
        switch (sdkType)
        {
            default:
            case 0:
                return 80000;
        }
    }

    @Override
    public final boolean isSuccess()
    {
        switch (sdkType)
        {
            case 0:
                return false;
            default:
                return false;
        }
    }

    @Override
    public final String message()
    {
        switch (sdkType)
        {
            // Only sdkType 0 gets this text; every other value, negative ones included, falls to
            // the default.
            case 0:
                return "baidu init fail";
            default:
                return "gdt init fail";
        }
    }

    @Override
    public final ValueSet values()
    {
        switch (sdkType)
        {
            default:
            case 0:
                return valueSet;
        }
    }
}
