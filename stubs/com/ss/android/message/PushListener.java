// Stands in for the maker's push SDK listener (only what the ss-libs stand-ins call; the push part owns the rest).
package com.ss.android.message;

import android.content.Context;
import android.content.Intent;

public interface PushListener extends PushMessageHandler {
    void dispatchContext(Context context);

    void dispatchIntent(Intent intent);

    void dispatchEvent();
}
