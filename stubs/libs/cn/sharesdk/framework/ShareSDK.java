// Stand-in for ShareSDK (cn.sharesdk), which no registry serves: hands out the share platforms by name.
package cn.sharesdk.framework;

public final class ShareSDK {
    /** Set only by tests: true makes a share succeed (onComplete), as on a device with the target app. */
    public static boolean testShareSucceeds = false;

    private ShareSDK() {
    }

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
