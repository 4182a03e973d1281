package io.realm;

/**
 * Declares the same seven accessors with the same types as NavigationItem's interface. A change to one interface does not
 * carry over to the other.
 */
public interface com_ss_android_caijing_breadapi_response_home_IconCardResponseRealmProxyInterface {
    public String realmGet$description();

    public String realmGet$icon_url();

    public int realmGet$is_show();

    public String realmGet$name();

    public int realmGet$order();

    public String realmGet$route();

    public String realmGet$subscript();

    public void realmSet$description(String value);

    public void realmSet$icon_url(String value);

    public void realmSet$is_show(int value);

    public void realmSet$name(String value);

    public void realmSet$order(int value);

    public void realmSet$route(String value);

    public void realmSet$subscript(String value);
}
