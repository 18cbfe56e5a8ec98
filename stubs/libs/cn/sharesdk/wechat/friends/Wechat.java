// Stand-in for ShareSDK (cn.sharesdk), which no registry serves: the WeChat friends platform's name.
package cn.sharesdk.wechat.friends;

/**
 * Only the name here; ShareSDK's Wechat is a Platform.
 */
public final class Wechat {
    public static final String NAME = "Wechat";

    private Wechat() {
    }
}
