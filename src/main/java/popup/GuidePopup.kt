/*
 * A dialog whose only content is a full-screen LottieAnimationView looping R.raw.gonglv. The
 * animation is loaded and started in show and cancelled on dismiss. A tap anywhere dismisses the
 * dialog. Each show marks the strategy guide as shown in AppStorage.
 */
package popup

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.ralnorix.gameplay.R
import app.image.AppStorage

/**
 * Full-screen guide over the news tab: plays the Lottie animation R.raw.gonglv and closes on a
 * tap. The app has one guide type, 1 = the strategy (攻略) guide. Showing it marks that guide as
 * shown, so it appears only once.
 */
class GuidePopup(context: Context) : Dialog(context, R.style.dw_dialog_base) {

    private val animationView = LottieAnimationView(context)
    private var guideType = TYPE_STRATEGY

    init {
        animationView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Loops until the user's tap dismisses the dialog.
        animationView.repeatCount = LottieDrawable.INFINITE
        animationView.setOnClickListener { dismiss() }
        setContentView(animationView)
        setOnDismissListener { animationView.cancelAnimation() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    fun setGuideType(type: Int) {
        guideType = type
    }

    override fun show() {
        // Loaded on every show and started once the dialog is visible; dismiss cancels the
        // animation, and the next show starts it again.
        animationView.setAnimation(R.raw.gonglv)
        super.show()
        animationView.playAnimation()
        // The flag is stored only when the popup is actually shown.
        AppStorage.setStrategyGuideShown()
    }

    companion object {
        const val TYPE_STRATEGY = 1
    }
}
