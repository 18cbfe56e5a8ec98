/*
 * Small view helpers for the rich editor, the phone input, the soft keyboard and pausing the app's
 * video managers.
 */
package com.ralnorix.gameplay.app.ext

import android.app.Activity
import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import jp.wasabeef.richeditor.RichEditor
import videomanager.BannerVideoManager
import videomanager.StackVideoManager

/**
 * Shows HTML in the editor; null shows nothing.
 */
fun RichEditor.setRichContent(html: String?) {
    // setHtml receives an empty string, never null.
    setHtml(html ?: "")
}

/**
 * Phone-number field: dial-pad keyboard and at most 13 characters, i.e. 11 digits grouped 3-4-4
 * with two spaces.
 */
fun EditText.setupInput() {
    inputType = InputType.TYPE_CLASS_PHONE
    // Assigning the array replaces any filters the field already had, such as an XML maxLength.
    filters = arrayOf(InputFilter.LengthFilter(13))
}

/**
 * Opens the soft keyboard for whatever view has the focus.
 */
@Suppress("DEPRECATION")
fun showKeyboard(context: Context) {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // SHOW_FORCED keeps the keyboard up until it is hidden explicitly. As a toggle, it does not
    // check whether the keyboard is already shown.
    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
}

/**
 * The app's own players (the home cards and the game banners) run on their own GSY managers, which
 * outlive any screen. A screen leaving the foreground pauses them; each player's owner (its adapter,
 * a lifecycle observer) releases it when its own screen is destroyed, so a closing screen does not
 * release the player of the screen below it.
 */
fun releaseCustomViews(@Suppress("UNUSED_PARAMETER") activity: Activity?) {
    // The activity argument is ignored: both managers pause for whichever activity calls, and
    // nothing is released here.
    StackVideoManager.onPause()
    BannerVideoManager.onPause()
}
