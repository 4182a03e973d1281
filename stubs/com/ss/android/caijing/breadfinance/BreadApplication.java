// Stand-in for the app's own BreadApplication until its part comes in (then this file goes): only the app context the realm helpers read.
package com.ss.android.caijing.breadfinance;

import com.ss.android.caijing.breadfinance.base.BaseApplication;

public class BreadApplication extends BaseApplication {
}
