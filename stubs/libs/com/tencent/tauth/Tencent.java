// Stand-in for the QQ open SDK (com.tencent.tauth), which no registry serves. QQ sign-in is not rebuilt: this answers as
// a device without QQ, so a sign-in reports an error and the app's own fallback runs (unless a test sets
// testAccessToken).
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    /** Set only by tests: a sign-in then completes with this access token, as QQ would (null: no QQ). */
    public static String testAccessToken;

    private Tencent() {
    }

    public static void setIsPermissionGranted(boolean granted) {
    }

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent();
    }

    /**
     * Does nothing, unlike the QQ SDK, which clears the signed-in session.
     */
    public void logout(Context context) {
    }

    /** QQ is not installed here: reports an error at once. */
    public int loginServerSide(Activity activity, String scope, IUiListener listener) {
        if (testAccessToken != null) {
            try {
                listener.onComplete(new JSONObject().put("access_token", testAccessToken));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            return 0;
        }
        listener.onError(new UiError(-1, "QQ is not installed", null));
        return -1;
    }

    /** No QQ result ever comes back here. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
