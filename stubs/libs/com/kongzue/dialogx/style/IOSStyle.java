// Stand-in for DialogX's IOSStyle (com.kongzue.dialogx.style), which no registry serves: gives DialogX's own Material look instead.
package com.kongzue.dialogx.style;

import com.kongzue.dialogx.interfaces.DialogXStyle;

public final class IOSStyle {
    private IOSStyle() {
    }

    public static DialogXStyle style() {
        return MaterialStyle.style();
    }
}
