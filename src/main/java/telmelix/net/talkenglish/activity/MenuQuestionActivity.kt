package telmelix.net.talkenglish.activity

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.github.kittinunf.fuel.httpPost
import com.github.kittinunf.result.Result
import telmelix.net.talkenglish.R
import telmelix.net.talkenglish.common.JHPreference
import telmelix.net.talkenglish.common.LOG
import telmelix.net.talkenglish.net.HttpManager
import telmelix.net.talkenglish.databinding.ActivityQuestionBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * This activity is the single click listener for back, send and the message border.
 */
class MenuQuestionActivity : BaseActivity(), View.OnClickListener{
    private lateinit var binding: ActivityQuestionBinding

    private val API_REQ_URL = HttpManager.serverUrl("https://questions.example/api/question")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_question)

        initView()
    }

    fun initView() {
        binding.btnBack.setOnClickListener(this)
        binding.sendQuestion.setOnClickListener(this)
        // Tapping the border around the message box moves focus into the message field.
        binding.editText2Border.setOnClickListener(this)
    }



    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnBack->{
                finish()
            }
            R.id.editText2Border->{
                binding.etMessage.requestFocus()
            }
            R.id.sendQuestion -> {
                send()
            }
        }
    }

    // Posts the question form and closes the screen once it is taken; a failure is shown and the
    // screen stays so the question can be sent again
    private fun send(){
        showDialogLoading()
        // The request runs in an IO coroutine so the network call stays off the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            // authorName and authorId both send the same uuid.
            API_REQ_URL.httpPost(listOf(
                "title" to binding.etTitle.text.toString(),
                "message" to binding.etMessage.text.toString(),
                "authorEmail" to binding.etEmail.text.toString(),
                "authorName" to JHPreference.uuid,
                "authorId" to JHPreference.uuid,
                "appPackage" to packageName
            )).apply{
                LOG.d("HTTP REQ ", url,binding.etMessage.text.toString())
            }.response { result ->
                CoroutineScope(Dispatchers.Main).launch {
                    // finish() touches the activity, so it is posted back to the main thread; a
                    // network error or error status comes as a Failure.
                    if (result is Result.Failure) {
                        hideDialog()
                        showToast("전송에 실패하였습니다.")
                    } else {
                        finish()
                    }
                }
            }
        }
    }

}
