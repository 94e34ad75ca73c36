package account;

import android.text.TextUtils;

/** Reads the signed-in account's session credential (BDUSS). */
public final class AccountUtils {
    private AccountUtils() {
    }

    /** The BDUSS of the account ("" when there is none). */
    public static String getBduss(Object account) {
        String bduss = account instanceof String ? (String) account : null;
        return TextUtils.isEmpty(bduss) ? "" : bduss;
    }
}
