// Stand-in for Umeng U-Link (com.umeng.umlink), which no registry serves: reads a deep link's path and query
// parameters; install parameters answer as a device that was installed without a referrer link.
package com.umeng.umlink;

import android.content.Context;
import android.net.Uri;

import java.util.HashMap;

public final class MobclickLink {
    private MobclickLink() {
    }

    /** Calls {@code onLink(path, query parameters)}, or {@code onError} when there is no link or it has no path. */
    public static void handleUMLinkURI(Context context, Uri uri, UMLinkListener listener) {
        if (uri == null || uri.getPath() == null || uri.getPath().isEmpty()) {
            listener.onError("No link path in " + uri);
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                params.put(name, uri.getQueryParameter(name));
            }
        }
        listener.onLink(uri.getPath(), params);
    }

    /** No install referrer here: answers with no parameters and no link. */
    public static void getInstallParams(Context context, boolean clipBoardEnabled, UMLinkListener listener) {
        listener.onInstall(new HashMap<>(), null);
    }
}
