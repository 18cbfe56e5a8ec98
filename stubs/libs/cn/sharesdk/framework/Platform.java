// Stand-in for ShareSDK (cn.sharesdk), which no registry serves. Sharing is not rebuilt: this answers as a device
// where the target app is not installed, so a share reports an error (a test may set ShareSDK.testShareSucceeds).
package cn.sharesdk.framework;

public class Platform {
    /** The action code a share reports with. */
    private static final int ACTION_SHARE = 9;

    private final String name;
    private PlatformActionListener platformActionListener;

    Platform(String name) {
        this.name = name;
    }

    public PlatformActionListener getPlatformActionListener() {
        return platformActionListener;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        platformActionListener = listener;
    }

    /**
     * Only calls the listener, at once and on the calling thread: onComplete with an empty map if
     * the test flag is set, else onError. ShareSDK hands the share to the target app.
     */
    public void share(ShareParams params) {
        if (platformActionListener != null && ShareSDK.testShareSucceeds) {
            platformActionListener.onComplete(this, ACTION_SHARE, new java.util.HashMap<>());
        } else if (platformActionListener != null) {
            platformActionListener.onError(this, ACTION_SHARE, new Throwable(name + " is not installed"));
        }
    }

    /** Nothing is signed in here, so there is nothing to remove. */
    public void removeAccount(boolean removeCookie) {
    }

    public static class ShareParams {
        private String title;
        private String text;
        private String url;
        private String titleUrl;
        private String imageUrl;
        private String imagePath;
        private int shareType;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTitleUrl() {
            return titleUrl;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public int getShareType() {
            return shareType;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }
}
