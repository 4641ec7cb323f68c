/*
 * Splash screen that shows the intro layout. After a 500 millisecond delay on the main thread, it
 * opens MainActivity with a fade transition and finishes itself.
 */
package telmelix.net.talkenglish.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.databinding.DataBindingUtil

import telmelix.net.talkenglish.R
import telmelix.net.talkenglish.databinding.ActivityIntroBinding

class IntroActivity : BaseActivity() {

    private lateinit var binding: ActivityIntroBinding

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_intro)


        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(
            Runnable {
                val intent = Intent(this, MainActivity::class.java)
                startActivity(intent)
                overridePendingTransition(R.anim.fade, R.anim.hold)
                // Finishing removes the splash from the back stack, so pressing Back in
                // MainActivity does not return here.
                finish()
            }, 500L
        )
    }

}
