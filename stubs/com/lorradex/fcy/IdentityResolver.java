// Stand-in for com.lorradex.fcy.IdentityResolver, an obfuscated class of the CSJ/Pangle ad SDK (not served): maps a request source and account to the index its matches are counted under.
package com.lorradex.fcy;

import com.lorradex.esl.Account;

public class IdentityResolver {
    public static int resolve(String source, Account account) {
        String key = (source != null ? source : "") + "|" + (account != null && account.getUserId() != null ? account.getUserId() : "");
        return key.hashCode();
    }
}
