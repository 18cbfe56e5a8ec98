// Stand-in for MobSDK (com.mob), which no registry serves: the privacy consent call; nothing here needs it.
package com.mob;

public final class MobSDK {
    private MobSDK() {
    }

    public static void submitPolicyGrantResult(boolean granted) {
    }
}
