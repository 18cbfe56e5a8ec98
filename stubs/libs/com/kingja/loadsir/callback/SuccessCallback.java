// Stand-in for LoadSir (com.kingja.loadsir), which no registry serves: the content state, i.e. the registered view itself.
package com.kingja.loadsir.callback;

public final class SuccessCallback extends Callback {
    @Override
    public int onCreateView() {
        return 0;
    }
}
