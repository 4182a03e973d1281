// Stand-in for the app's own BreadApplication until its part comes in (then this file goes): only the app context the realm helpers read.
package com.ss.android.caijing.breadfinance;

import com.ss.android.common.app.ApplicationBase;

public class BreadApplication extends ApplicationBase {
}
