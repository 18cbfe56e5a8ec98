// Stand-in for LoadSir (com.kingja.loadsir), which no registry serves: one page state (loading, error, empty, ...) given by its layout.
package com.kingja.loadsir.callback;

import android.view.View;

public abstract class Callback {
    /** The layout shown for this state. */
    public abstract int onCreateView();

    /** Hears a tap on a shown state page (not the content). */
    public interface OnReloadListener {
        void onReload(View v);
    }
}
