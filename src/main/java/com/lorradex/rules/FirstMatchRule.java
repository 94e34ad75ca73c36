/*
 * Decides whether a device account counts as a first match. It returns true when the match history
 * holds no matches for the account's resolved index. Otherwise it returns true only if the account
 * is flagged first-read and its user id equals the user id of the first candidate after sorting. A
 * null context or account gives false.
 */
package com.lorradex.rules;

import android.text.TextUtils;

import com.lorradex.esl.Account;
import com.lorradex.fcy.IdentityResolver;
import com.lorradex.np.Candidate;
import com.lorradex.od.BridgeMeta;
import com.lorradex.qjd.RequestContext;
import com.lorradex.ys.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 首次匹配到是同一个用户  返回值为true
 */
@BridgeMeta(value = {0, 1, 1484, 13})
public class FirstMatchRule implements MatchRule {

    @Override
    public boolean matches(RequestContext context, Account deviceAccount, List<Candidate> candidates) {
        if (deviceAccount != null) {
            if (context != null) {
                int index = IdentityResolver.resolve(context.getSource(), deviceAccount);
                // The index from IdentityResolver selects which count in the match history is
                // read.
                int matchCount = context.getMatchHistory().getMatchCount(index);
                // 尚无匹配记录，视为第一次匹配
                if (matchCount == 0) {
                    return true;
                }

                return isFirstMatch(deviceAccount, candidates);
            }
        }
        return false;
    }

    public boolean isFirstMatch(Account deviceAccount, List<Candidate> candidates) {
        // An account with a null or empty user id never matches.
        if (deviceAccount != null && !TextUtils.isEmpty(deviceAccount.getUserId())) {
            if (!deviceAccount.isFirstRead()) {
                return false;
            }
            if (CollectionUtils.isEmpty(candidates)) {
                return false;
            }
            // 复制候选列表后排序，不改动原列表
            List<Candidate> candidateList = new ArrayList<>();
            candidateList.addAll(candidates);
            // Collections.sort uses Candidate's natural ordering, so which candidate lands at
            // position 0 depends on its compareTo.
            Collections.sort(candidateList);
            if (CollectionUtils.isInvalid(candidateList)) {
                return false;
            }
            // 判断排序后的第一个候选对象是否为当前用户
            return deviceAccount.getUserId().equals(candidateList.get(0).getUserId());
        } else {
            return false;
        }
    }
}
