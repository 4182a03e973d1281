// Stands in for the maker's account service: told when the account is refreshed.
package com.bytedance.services.account.api;

public interface AccountListener {
    void onAccountRefresh(boolean success, int errCode);
}
