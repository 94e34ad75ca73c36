// Stand-in for com.lorradex.rules.MatchRule, an obfuscated class of the CSJ/Pangle ad SDK (not served): a rule deciding whether a request matches the device account.
package com.lorradex.rules;

import com.lorradex.esl.Account;
import com.lorradex.np.Candidate;
import com.lorradex.qjd.RequestContext;

import java.util.List;

public interface MatchRule {
    boolean matches(RequestContext context, Account deviceAccount, List<Candidate> candidates);
}
