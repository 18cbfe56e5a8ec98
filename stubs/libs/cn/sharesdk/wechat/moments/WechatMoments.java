// Stand-in for ShareSDK (cn.sharesdk), which no registry serves: the WeChat moments platform's name.
package cn.sharesdk.wechat.moments;

/**
 * Only the name here; ShareSDK's WechatMoments is a Platform.
 */
public final class WechatMoments {
    public static final String NAME = "WechatMoments";

    private WechatMoments() {
    }
}
