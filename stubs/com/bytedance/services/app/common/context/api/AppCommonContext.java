// Stands in for the maker's app-context service (com.bytedance.services.app.common.context.api.AppCommonContext).
package com.bytedance.services.app.common.context.api;

import android.content.Context;

public interface AppCommonContext {
    Context getContext();
}
