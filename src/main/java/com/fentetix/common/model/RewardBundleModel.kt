/*
 * Reads a reward result, plus any server error code and message, out of a Bundle once at
 * construction; the fields never change afterward.
 */
package com.fentetix.common.model

import android.os.Bundle

class RewardBundleModel(extraInfo: Bundle) {
    val serverErrorCode: Int
    val serverErrorMsg: String?
    val rewardName: String?
    val rewardAmount: Int
    val rewardPropose: Float


    /**
     * Missing int and float keys give 0, and missing string keys give null.
     */
    init {
        serverErrorCode = extraInfo.getInt("reward_extra_key_error_code");
        serverErrorMsg = extraInfo.getString("reward_extra_key_error_msg");

        rewardName = extraInfo.getString("reward_extra_key_reward_name");
        rewardAmount = extraInfo.getInt("reward_extra_key_reward_amount");
        rewardPropose = extraInfo.getFloat("reward_extra_key_reward_propose");
    }

}
