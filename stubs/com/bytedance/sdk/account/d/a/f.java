// Stands in for the maker's account SDK send-code answer data (short name f): mobile, captcha image, retry wait.
package com.bytedance.sdk.account.d.a;

public class f {
    public String mobile;
    public String h = "";
    public int k;

    public f(String mobile) {
        this.mobile = mobile;
    }
}
