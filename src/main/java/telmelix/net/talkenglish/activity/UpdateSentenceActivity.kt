/*
 * Lets the user edit or delete one stored sentence, picked by the id in the starting intent. The
 * sentence is loaded from Room on an IO coroutine and shown on the main thread, and the buttons
 * are wired only after that load. Saving writes both edited fields back into the loaded object.
 * Deleting removes the id from favorites and sentences and broadcasts it.
 */
package telmelix.net.talkenglish.activity

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import telmelix.net.talkenglish.R
import telmelix.net.talkenglish.databinding.ActivityUpdateSentenceBinding
import telmelix.net.talkenglish.db.RoomDB
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UpdateSentenceActivity : BaseActivity() {
    lateinit var binding : ActivityUpdateSentenceBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_update_sentence)

        // With no extras the id is -1, but with extras that lack the key, getLong gives 0.
        val sentenceId = intent.extras?.getLong("sentenceId") ?: -1L

        binding.sentenceTxt.setPrivateImeOptions("defaultInputmode=english;")
        binding.translationTxt.setPrivateImeOptions("defaultInputmode=english;")
        CoroutineScope(Dispatchers.IO).launch {
            // If no row matches the id, the coroutine ends here, so the fields stay empty and
            // neither button gets a listener.
            val sentenDto = RoomDB.invoke().SentenceDao().getSentenceWithId(sentenceId) ?: return@launch
            launch (Dispatchers.Main){
                binding.sentenceTxt.setText(sentenDto.sentence)
                binding.translationTxt.setText(sentenDto.translation)
            }

            binding.sentenceOk.setOnClickListener {
                sentenDto.sentence = binding.sentenceTxt.text.toString()
                sentenDto.translation = binding.translationTxt.text.toString()
                CoroutineScope(Dispatchers.IO).launch {
                    RoomDB.invoke().SentenceDao().updateSentence(sentenDto)
                    finish()
                }
            }

            binding.sentenceDelete.setOnClickListener {
                CoroutineScope(Dispatchers.IO).launch {
                    //삭제된 문장이 즐겨찾기에 있는 경우 즐겨찾기에서도 삭제
                    RoomDB.invoke().FavoriteDao().deleteFavorite(sentenceId)
                    RoomDB.invoke().SentenceDao().deleteSentence(sentenceId)
                    finish()
                }
                // The broadcast goes out at once on click, without waiting for the deletion above
                // to finish.
                val intent: Intent = Intent()
                intent.action = "talkenglish_my_sentence_delete"
                intent.putExtra("sentenceId" , sentenceId)
                binding.root.context.sendBroadcast(intent)
            }
        }
    }
}
