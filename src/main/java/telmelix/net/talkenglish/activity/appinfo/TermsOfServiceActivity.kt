/*
 * Shows the terms of service layout and closes itself when the OK button is tapped, returning to
 * whichever screen started it, such as the info screen.
 */
package telmelix.net.talkenglish.activity.appinfo

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import telmelix.net.talkenglish.R
import telmelix.net.talkenglish.activity.BaseActivity
import telmelix.net.talkenglish.databinding.ActivityTermsOfServiceBinding

class TermsOfServiceActivity : BaseActivity() {
    private lateinit var binding: ActivityTermsOfServiceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_terms_of_service)
        binding.btnOk.setOnClickListener {
            finish()
        }
    }
}
