// Stands in for the maker's Gecko web-bundle client: a bundle (channel) the client keeps (com.bytedance.ies.geckoclient.a.a_2).
package com.bytedance.ies.geckoclient.a;

public class a_2 {
    private final String channel;

    public a_2(String channel) {
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }
}
