/*
 * Lets the user enter an English sentence and its translation, saves them as a personal sentence
 * that is also marked favorite, and shows a random sample sentence as a hint. The input button's
 * handler checks the English field, writes to Room on an IO coroutine, broadcasts the new sentence
 * id, clears the fields, loads a new sample and asks MainActivity to refresh its favorite view.
 * onCreateView sets up the binding and input manager, and onPause reuses them.
 */
package telmelix.net.talkenglish.activity.uicomponent

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import com.google.android.material.snackbar.Snackbar

import telmelix.net.talkenglish.activity.MainActivity
import telmelix.net.talkenglish.common.LOG
import telmelix.net.talkenglish.common.SENTENCE_MODE
import telmelix.net.talkenglish.databinding.FragmentInputsentenceBinding
import telmelix.net.talkenglish.db.RoomDB
import telmelix.net.talkenglish.db.entity.FavoriteDto
import telmelix.net.talkenglish.db.entity.SentenceDto

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FrInputSentence : BaseFragment() {

    /**
     * Set in onCreateView and read later by the sample coroutine and by onPause.
     */
    lateinit var binding: FragmentInputsentenceBinding
    private lateinit var imm: InputMethodManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInputsentenceBinding.inflate(layoutInflater, container, false)
        // Kept in a field so that onPause can hide the keyboard without looking up the service
        // again.
        imm = binding.root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        setGlobalFont(binding.root)

        binding.sentence.setPrivateImeOptions("defaultInputmode=english;")
        binding.translation.setPrivateImeOptions("defaultInputmode=korea;")

        binding.inputBtn.setOnClickListener {
            // Only the English field is required, so an empty translation is saved as an empty
            // string.
            if (binding.sentence.text.toString().isEmpty()) {
                binding.sentence.requestFocus()
                Snackbar.make(it, "영어 문장을 입력해주세요.", Snackbar.LENGTH_LONG).show()
                return@setOnClickListener
            }

            val info: Bundle = Bundle()
            info.putString("SENTENCE", binding.sentence.text.toString())
            info.putString("TRANSLATION", binding.translation.text.toString())

            LOG.d("INPUT SENTENCE", binding.sentence.text.toString(), binding.translation.text.toString())

            // The dto takes the current text here, so clearing the fields below does not change
            // what the coroutine saves.
            val dto = SentenceDto(SENTENCE_MODE.MY_SENTENCE.subject, binding.sentence.text.toString(), binding.translation.text.toString(), 0, 0)

            // Save the sentence, mark it as favorite and notify listeners with the new id
            CoroutineScope(Dispatchers.IO).launch {
                // The row id returned by the insert becomes the key of the favorite entry, so the
                // favorite insert has to come after it.
                val sentenceID = RoomDB.invoke().SentenceDao().insertSentence(dto)
                RoomDB.invoke().FavoriteDao().insertFavorite(FavoriteDto(sentenceID, SENTENCE_MODE.MY_SENTENCE.subject))
                // The broadcast is sent from the IO coroutine only after both inserts have
                // returned.
                it.context.sendBroadcast(Intent().apply {
                    action = "talkenglish_sentence"
                    putExtra("sentenceId", sentenceID)
                })
            }

            // These steps run at once on the main thread and do not wait for the save to finish.
            binding.sentence.setText("")
            binding.translation.setText("")

            setRandomSampleSentence()

            Snackbar.make(it, "새 문장이 입력되었습니다.", Snackbar.LENGTH_LONG).show()

            val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.sentence.windowToken, 0)
            imm.hideSoftInputFromWindow(binding.translation.windowToken, 0)

            binding.sentence.requestFocus()

            (activity as MainActivity?)?.refresh("favorite")
        }

        setRandomSampleSentence()

        return binding.root
    }


    fun setRandomSampleSentence() {
        CoroutineScope(Dispatchers.IO).launch {
            // When getRandomSample returns null, nothing is updated and the previous sample stays
            // on screen.
            RoomDB.invoke().SampleDao().getRandomSample()?.also {
                // The view updates switch to the main dispatcher because views are only touched on
                // the main thread.
                launch(Dispatchers.Main) {
                    binding.sampleSentence.text = it.sentence
                    binding.sampleTranslation.text = it.translation
                    binding.sampleExSentence.text = it.example_sentence
                    binding.sampleExTranslation.text = it.example_translation
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onPause() {
        super.onPause()

        //키보드 미입력상태 onPause에서 처리
        try {
            if (binding.sentence != null && binding.translation != null) {
                imm.hideSoftInputFromWindow(binding.sentence.windowToken, 0)
                imm.hideSoftInputFromWindow(binding.translation.windowToken, 0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("INPUT", "키보드 내리기 에러")
        }
    }
}
