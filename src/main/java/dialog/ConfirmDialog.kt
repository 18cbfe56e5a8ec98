/*
 * Builds a DialogX MessageDialog and picks the activity to show it on from whoever asks. onOk runs
 * only from the ok button.
 */
package dialog

import android.app.Activity
import androidx.fragment.app.Fragment
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener

/**
 * The app's one confirm dialog: a title, a message and two buttons. The ok button closes the
 * dialog and runs [show]'s onOk; the cancel button only closes it.
 */
object ConfirmDialog {

    /**
     * @param owner who asks: an Activity, a Fragment (its activity hosts the dialog) or anything
     * else, e.g. a ViewModel, in which case DialogX shows it on the top activity.
     */
    fun show(
        owner: Any?,
        title: CharSequence,
        message: CharSequence,
        cancelText: CharSequence,
        okText: CharSequence,
        onOk: () -> Unit
    ) {
        // MessageDialog takes the ok text before the cancel text, so the two are passed in the
        // reverse of show's parameter order.
        val dialog = MessageDialog(title, message, okText, cancelText)
            .setOkButton(OnDialogButtonClickListener<MessageDialog> { _, _ ->
                onOk()
                // false lets the dialog close itself.
                false
            })
        // A Fragment that is not attached has a null activity and falls back to dialog.show(),
        // like any other owner.
        val host: Activity? = when (owner) {
            is Activity -> owner
            is Fragment -> owner.activity
            else -> null
        }
        if (host != null) dialog.show(host) else dialog.show()
    }
}
