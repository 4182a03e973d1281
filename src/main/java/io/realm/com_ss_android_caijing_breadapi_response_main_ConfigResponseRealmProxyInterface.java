/*
 * Realm accessor pairs for one app config entry. params is a single ParamsBean; id, order, switchX
 * and type are ints; and icon, keyword, source and text are Strings.
 */
package io.realm;

import com.ss.android.caijing.breadapi.response.main.ParamsBean;

public interface com_ss_android_caijing_breadapi_response_main_ConfigResponseRealmProxyInterface {
    public String realmGet$icon();

    public int realmGet$id();

    public String realmGet$keyword();

    public int realmGet$order();

    public ParamsBean realmGet$params();

    public String realmGet$source();

    /**
     * switchX is an int, not a boolean, so a caller tests it by value.
     */
    public int realmGet$switchX();

    public String realmGet$text();

    public int realmGet$type();

    public void realmSet$icon(String value);

    public void realmSet$id(int value);

    public void realmSet$keyword(String value);

    public void realmSet$order(int value);

    public void realmSet$params(ParamsBean paramsBean);

    public void realmSet$source(String value);

    public void realmSet$switchX(int value);

    public void realmSet$text(String value);

    public void realmSet$type(int value);
}
