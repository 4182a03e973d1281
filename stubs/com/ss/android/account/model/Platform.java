// Stands in for the maker's account SDK third-party platform a user can bind (name and the user's state there).
package com.ss.android.account.model;

public class Platform {
    public static final Platform FIRST = new Platform("mobile");
    public static final Platform SECOND = new Platform("sina_weibo");
    public static final Platform THIRD = new Platform("qzone_sns");
    public static final Platform FOURTH = new Platform("weixin");
    public static final Platform FIFTH = new Platform("toutiao");
    public static final Platform SIXTH = new Platform("aweme");
    public static final Platform SEVENTH = new Platform("qq_weibo");
    public static final Platform EIGHTH = new Platform("renren_sns");
    public static final Platform NINTH = new Platform("kaixin_sns");
    public static final Platform TENTH = new Platform("telecom");
    public static final Platform ELEVENTH = new Platform("flyme");
    public static final Platform TWELFTH = new Platform("email");
    public static final Platform THIRTEENTH = new Platform("huoshan");
    public static final Platform FOURTEENTH = new Platform("xigua");

    public final String name;
    public String nickname = "";
    public String avatarUrl = "";
    public String platformUserId = "";
    public String platformUserName = "";
    public String profileUrl = "";
    public long expireTime;
    public boolean loggedIn;
    public boolean selected;
    public boolean publishSelected;
    public boolean showed;

    public Platform(String name) {
        this.name = name;
    }
}
