// Stand-in for SecVerify (com.mob.secverify), which no registry serves: extra views for the one-key page, which never
// opens here, so they are not shown.
package com.mob.secverify;

import android.view.View;

import java.util.List;

public final class CustomUIRegister {
    private CustomUIRegister() {
    }

    public static void addCustomizedUi(List<View> views, CustomViewClickListener listener) {
    }

    public interface CustomViewClickListener {
        void onClick(View view);
    }
}
