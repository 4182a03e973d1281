// Stands in for the maker's newmedia SDK event posted when the browser shows its close-all button.
package com.ss.android.newmedia.activity.browser;

public class BackArrowShownEvent {
}
