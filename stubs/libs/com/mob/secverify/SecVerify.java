// Stand-in for SecVerify (com.mob.secverify), which no registry serves. One-key phone sign-in is not rebuilt: this
// answers as a device where the service is absent, so verify and preVerify fail and the app's own fallback runs
// (unless a test sets testResult).
package com.mob.secverify;

import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.datatype.UiSettings;
import com.mob.secverify.datatype.VerifyResult;

public final class SecVerify {
    private SecVerify() {
    }

    public static void setUiSettings(UiSettings settings) {
    }

    /**
     * The timeout is ignored, since the answer comes at once.
     */
    public static void setTimeOut(int millis) {
    }

    public static void finishOAuthPage() {
    }

    /** The one-key page never opens here, so its events never fire. */
    public static void OtherOAuthPageCallBack(OAuthPageEventCallback callback) {
    }

    /** Set only by tests: verify then completes with these tokens, as after a tap on the one-key page (null: absent). */
    public static VerifyResult testResult;

    /**
     * The callback runs before verify returns, unlike SecVerify, which answers only after reaching
     * its service.
     */
    public static void verify(VerifyCallback callback) {
        if (testResult != null) {
            callback.onComplete(testResult);
            return;
        }
        callback.onFailure(new VerifyException("One-key sign-in is not available on this device"));
    }

    public static void preVerify(PreVerifyCallback callback) {
        callback.onFailure(new VerifyException("One-key sign-in is not available on this device"));
    }

    public interface OAuthPageEventCallback {
        void initCallback(OAuthPageEventResultCallback events);
    }

    /** Where the app hangs its handlers for the one-key page's events. */
    public interface OAuthPageEventResultCallback {
        void pageOpenCallback(Runnable onOpen);

        void pageCloseCallback(Runnable onClose);

        void checkboxStatusChangedCallback(CheckboxStatusChanged onChange);
    }

    public interface CheckboxStatusChanged {
        void handle(boolean checked);
    }
}
