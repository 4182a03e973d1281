// Stands in for the maker's partner push SDK listener: no partner channel runs here, so it drops what it gets.
package com.ss.android.partner;

import android.content.Context;
import android.content.Intent;

import com.ss.android.message.PushListener;

public class PartnerPushListener implements PushListener {
    public void dispatchContext(Context context) {
    }

    public void dispatchIntent(Intent intent) {
    }

    public void dispatchEvent() {
    }
}
