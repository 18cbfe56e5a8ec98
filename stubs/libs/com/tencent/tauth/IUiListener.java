// Stand-in for the QQ open SDK (com.tencent.tauth), which no registry serves: hears the outcome of a QQ sign-in.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
