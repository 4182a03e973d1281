// Stands in for the maker's push SDK: what the host hands the SDK to handle incoming messages.
package com.ss.android.message;

public interface PushMessageHandler {
}
