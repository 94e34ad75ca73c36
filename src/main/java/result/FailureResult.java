/*
 * Its fields are set once in the constructor, and each accessor returns either a constant or one
 * of those fields, so repeated reads give the same answers.
 */
package result;

import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;

/** A failed init: code 80000, the message given and the value set passed along. */
public final class FailureResult implements Result {
    public final String message;
    public final ValueSet values;

    public FailureResult(String message, ValueSet values) {
        this.message = message;
        this.values = values;
    }

    @Override
    public boolean isSuccess() {
        // Fixed false, whatever message or values were given.
        return false;
    }

    @Override
    public int code() {
        return 80000;
    }

    @Override
    public String message() {
        return message;
    }

    @Override
    public ValueSet values() {
        return values;
    }
}
