// Stand-in for ENViews' ENDownloadView (moe.codeest.enviews), which no registry serves: the video
// player's loading mark. Here it is a plain view that is only shown or hidden.
package moe.codeest.enviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ENDownloadView extends View {

    public ENDownloadView(Context context) {
        super(context);
    }

    public ENDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
