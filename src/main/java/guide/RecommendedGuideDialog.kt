/*
 * A full-screen dialog that cannot be cancelled and steps through a guide. Step 0 loops a Lottie
 * animation, and steps 1 to LAST_STEP show PICTURES[step - 1]. Next advances the step and
 * dismisses after the last one, the close icon dismisses at once, and any dismiss stops the
 * animation. The views are filled only by setStep, because neither init nor show calls it. Showing
 * the dialog records in AppStorage that the guide was shown.
 */
package guide

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.airbnb.lottie.LottieDrawable
import com.ralnorix.gameplay.R
import com.ralnorix.gameplay.databinding.DialogRecommendedguideBinding
import app.image.AppStorage

/**
 * First-use guide over the recommendation cards (layout dialog_recommendedguide). Step 0 plays the
 * Lottie animation R.raw.tuijianliu; the next steps show the guide pictures. "Next" moves one step
 * on and closes the guide after the last one; the close icon closes it at once. Showing it marks
 * the guide as shown, so it appears only once.
 */
class RecommendedGuideDialog(context: Context) : Dialog(context, R.style.dw_dialog_base) {

    private val binding = DialogRecommendedguideBinding.inflate(layoutInflater)
    /**
     * The step on screen, always kept between 0 and LAST_STEP by setStep.
     */
    private var step = 0

    init {
        setContentView(binding.root)
        // The back key and outside taps do not close it; only the two buttons do.
        setCancelable(false)
        binding.ivClose.setOnClickListener { dismiss() }
        binding.tvNext.setOnClickListener {
            // With four pictures, LAST_STEP is 4, so Next walks 0, 1, 2, 3, 4 and dismisses when
            // pressed on step 4.
            if (step < LAST_STEP) setStep(step + 1) else dismiss()
        }
        setOnDismissListener { binding.lavPic.cancelAnimation() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window is resized after super.onCreate has created it, so the guide fills the
        // screen.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /** Shows step [step] (0 = the animation, 1.. = the pictures). */
    fun setStep(step: Int) {
        // Out-of-range values are clamped: setStep(9) shows step 4 and setStep(-1) shows the
        // animation.
        this.step = step.coerceIn(0, LAST_STEP)
        if (this.step == 0) {
            binding.ivPic.visibility = View.GONE
            binding.lavPic.visibility = View.VISIBLE
            binding.lavPic.setAnimation(R.raw.tuijianliu)
            binding.lavPic.repeatCount = LottieDrawable.INFINITE
            binding.lavPic.playAnimation()
        } else {
            binding.lavPic.cancelAnimation()
            binding.lavPic.visibility = View.GONE
            binding.ivPic.visibility = View.VISIBLE
            // Step 1 shows PICTURES[0] and step 4 shows PICTURES[3].
            binding.ivPic.setImageResource(PICTURES[this.step - 1])
        }
        binding.llBot.visibility = View.VISIBLE
    }

    override fun show() {
        super.show()
        // The flag is stored only once the dialog is actually shown, so a dialog that is built but
        // never shown leaves it unset.
        AppStorage.setRecommendedGuideShown()
    }

    private companion object {
        val PICTURES = intArrayOf(
            R.drawable.tuijianliu_2,
            R.drawable.tuijianliu_3,
            R.drawable.tuijianliu_4,
            R.drawable.tuijianliu_5
        )
        /**
         * Equals the number of pictures: step 0 plus one step per picture.
         */
        val LAST_STEP = PICTURES.size
    }
}
