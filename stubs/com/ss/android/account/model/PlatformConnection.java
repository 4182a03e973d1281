// Stands in for the maker's account SDK binding of a user to a platform (mobile, email, third parties).
package com.ss.android.account.model;

public class PlatformConnection {
    public static final PlatformConnection MOBILE = new PlatformConnection("mobile", 0);
    public static final PlatformConnection EMAIL = new PlatformConnection("email", 0);

    public final String name;
    public final int type;
    public String screenName = "";
    public String profileImageUrl = "";
    public String platformUid = "";
    public long expireTime;
    public long expiresIn;

    public PlatformConnection(String name, int type) {
        this.name = name;
        this.type = type;
    }
}
