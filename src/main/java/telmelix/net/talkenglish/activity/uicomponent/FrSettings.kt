/*
 * Runs the settings screen: switches, a seek bar and a time button write straight into
 * JHPreference, and onResume reads those values back so the widgets match stored state each time
 * the fragment shows. The upload and download buttons open an AlertDialogFragment, and getView
 * builds its content according to the tag passed to show. Upload reads the user's own sentences
 * and every favorite from RoomDB and posts them as form data with a six-character id and a
 * password. Download fetches the same shape by id and password, then writes the sentences and
 * favorites back into RoomDB. The Fuel network callbacks are wrapped in
 * suspendCancellableCoroutine so that coroutines can wait for them.
 */
package telmelix.net.talkenglish.activity.uicomponent

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.SeekBar
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import com.github.kittinunf.fuel.httpGet
import com.github.kittinunf.fuel.httpPost
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import telmelix.net.talkenglish.R
import telmelix.net.talkenglish.SentenceAlarm
import telmelix.net.talkenglish.activity.MainActivity
import telmelix.net.talkenglish.activity.widget.TimePicker
import telmelix.net.talkenglish.activity.widget.TimePickerAdapter
import telmelix.net.talkenglish.activity.widget.popupdialog.AlertDialogFragment
import telmelix.net.talkenglish.common.JHPreference
import telmelix.net.talkenglish.common.LOG
import telmelix.net.talkenglish.common.SENTENCE_MODE
import telmelix.net.talkenglish.common.SpeakTTS
import telmelix.net.talkenglish.databinding.FragmentSettingsBinding
import telmelix.net.talkenglish.databinding.PopupDownloadBinding
import telmelix.net.talkenglish.databinding.PopupLoadBinding
import telmelix.net.talkenglish.databinding.PopupUploadBinding
import telmelix.net.talkenglish.db.RoomDB
import telmelix.net.talkenglish.db.entity.FavoriteDto
import telmelix.net.talkenglish.db.entity.SentenceDto
import telmelix.net.talkenglish.net.HttpManager
import telmelix.net.talkenglish.net.model.ResResult
import telmelix.net.talkenglish.net.model.ResUserSentence
import telmelix.net.talkenglish.net.model.TimeVo
import telmelix.net.talkenglish.net.model.UserDataVo
import java.net.URLEncoder
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Serves as its own listener for the switches, the spinner, clicks and the seek bar, and as the
 * view provider when it is passed to AlertDialogFragment's setView.
 */
class FrSettings : BaseFragment() , CompoundButton.OnCheckedChangeListener , AdapterView.OnItemSelectedListener, View.OnClickListener, SeekBar.OnSeekBarChangeListener{

    private lateinit var binding : FragmentSettingsBinding
    lateinit var mContext : Context
    private var arrCategory : ArrayList<String> = ArrayList<String>()

    private val DIALOG_TAG_UPLOAD_MESSAGE = "upload_message"
    private val DIALOG_TAG_DOWNLOAD_MESSAGE = "download_message"
    
    /**
     * Reads the first six characters of the stored uuid when the fragment is constructed, so uuid
     * must be at least six characters long. The value is shown in the upload popup and sent as
     * uploadId.
     */
    private val mUploadId = JHPreference.uuid.subSequence(0,6)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false);
        mContext = requireContext()

        setGlobalFont(binding.root)
        // onItemSelected indexes this list by spinner position, so its order must match the
        // category array.
        arrCategory = ArrayList(resources.getStringArray(R.array.category).toList())
        initView()

        return binding.root;
    }

    override fun onResume() {
        super.onResume()
        
        // The listeners are already attached in initView, so any switch whose stored value differs
        // from its current state fires onCheckedChanged. For quiz mode, that calls showSentence or
        // hideSentence again on resume.
        binding.switchQuizMode.isChecked = JHPreference.isQuizMode
        binding.switch2.isChecked = JHPreference.alarmSetup
        binding.switch3.isChecked = JHPreference.TTSSetup
        binding.alarmLock.isChecked = JHPreference.alarmLockSetup
        // TTSspeed is stored as a fraction, so 0.75 becomes progress 75. onProgressChanged divides
        // by 100 to convert back.
        binding.ttsSpeedSeekBar.progress = (JHPreference.TTSspeed*100).toInt()
    }

    fun initView(){

        binding.switchQuizMode.setOnCheckedChangeListener(this)
        binding.switch2.setOnCheckedChangeListener(this)
        binding.switch3.setOnCheckedChangeListener(this)
        binding.alarmLock.setOnCheckedChangeListener(this)
        binding.btnTimeSet.setOnClickListener(this)
        binding.ttsSpeedSeekBar.setOnSeekBarChangeListener(this)
        binding.ttsTest.setOnClickListener(this)
        binding.btnUpload.setOnClickListener(this)
        binding.btnDownload.setOnClickListener(this)

        // The stored alarm time is shown as two-digit fields, so hour 7 and minite 5 appear as "07
        // : 05". The picker callback uses the same format.
        val timeVo = JHPreference.alarmHourMinite
        val hour = String.format("%02d",timeVo.hour)
        val minite = String.format("%02d",timeVo.minite)
        binding.btnTimeSet.text = "$hour : $minite"
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // The cast is nullable, and only the quiz-mode branch uses the activity.
        val mainActivity = activity as MainActivity?
        when(buttonView.id){
            R.id.switchQuizMode->{
                JHPreference.isQuizMode = isChecked
                // Turning quiz mode off shows the sentence in MainActivity and turning it on hides
                // it, so the activity follows the switch at once.
                if(isChecked == false){
                    mainActivity!!.showSentence()
                }else{
                    mainActivity!!.hideSentence()
                }
            }

            R.id.switch2->{
                JHPreference.alarmSetup = isChecked
            }


            R.id.switch3->{
                JHPreference.TTSSetup = isChecked
            }

            R.id.alarmLock->{
                JHPreference.alarmLockSetup = isChecked
            }
            
        }
    }

    override fun onClick(v: View) {
        when(v.id){

            // 테스트 음성
            R.id.ttsTest->{
                // The same text is shown and spoken, so the user can judge the current TTSspeed by
                // ear.
                val msg = "This is test voice. Please adjust the voice rate."
                Snackbar.make(v, msg, Snackbar.LENGTH_LONG).show()
                SpeakTTS(msg)
            }

            R.id.btnTimeSet->{

                //----- TIME PICKER -----//
                val timePicker = TimePicker()
                val fragmentManager: FragmentManager? = activity?.supportFragmentManager
                // The picker is shown only while the fragment is attached to an activity.
                if (fragmentManager != null) {
                    timePicker.show(fragmentManager, timePicker.tag)
                }

                timePicker.setTimePickerListener(object : TimePickerAdapter {
                    override fun onSuccess(callBackHourMinuteVo: TimeVo?) {
                        if (callBackHourMinuteVo != null) {
                            val hour = String.format("%02d",callBackHourMinuteVo.hour)
                            val minite = String.format("%02d",callBackHourMinuteVo.minite)
                            binding.btnTimeSet.text = "$hour : $minite"

                            // The new time is saved first and then passed to SentenceAlarm.Alarm
                            // as hour and minite.
                            JHPreference.alarmHourMinite = callBackHourMinuteVo
                            SentenceAlarm.Alarm(callBackHourMinuteVo.hour, callBackHourMinuteVo.minite)
                        }
                    }

                    override fun onCancel() {
                        LOG.d("DIALOG CANCEL")
                    }
                })
            }

            R.id.btnUpload->{
                val mPopup = AlertDialogFragment.createCustomViewDialog(mContext)
                    .setView(this)
                    .setBackgroundDim(true)
                    .setCanceledOnTouchOutside(false)
                    .build()
                // getView compares this tag to pick the upload layout. Because of
                // setCanceledOnTouchOutside(false), a tap outside does not close the popup.
                mPopup.show(parentFragmentManager, DIALOG_TAG_UPLOAD_MESSAGE)
            }

            R.id.btnDownload->{
                val mPopup = AlertDialogFragment.createCustomViewDialog(mContext)
                    .setView(this)
                    .setBackgroundDim(true)
                    .setCanceledOnTouchOutside(false)
                    .build()
                mPopup.show(parentFragmentManager, DIALOG_TAG_DOWNLOAD_MESSAGE)
            }
        }
    }

    /**
     * Builds the content for each dialog by tag. Any tag other than upload or download gets the
     * PopupLoadBinding layout with no listeners attached.
     */
    override fun getView(dialog: AlertDialogFragment): View {
        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        var mView : View

        if(dialog.tag == DIALOG_TAG_UPLOAD_MESSAGE){
            var popup = PopupUploadBinding.inflate(inflater)
            popup.tvUploadId.text = mUploadId

            popup.btnOk.setOnClickListener {

                val etPassword = popup.etUploadPassword.text.toString()
                val etPasswordCheck = popup.etUploadPasswordCheck.text.toString()
                // Upload proceeds only when both fields match exactly, and two empty fields also
                // count as a match.
                val isPasswordCheck = etPassword.equals(etPasswordCheck)

                // upload process
                if(isPasswordCheck){
                    // The loading dialog is shown and hidden on Main, while uploadData suspends on
                    // IO until the POST answers. The returned ResResult is not examined here.
                    CoroutineScope(Dispatchers.IO).launch {
                        withContext(Dispatchers.Main){
                            showDialogLoading()
                        }
                        uploadData(etPassword)
                        withContext(Dispatchers.Main){
                            hideDialog()
                        }
                    }

                }else{
                    Toast.makeText(mContext, "비밀번호가 일치하지 않습니다.", Toast.LENGTH_SHORT).show()
                }
            }
            mView = popup.root
            
        }else if(dialog.tag == DIALOG_TAG_DOWNLOAD_MESSAGE){
            var popup = PopupDownloadBinding.inflate(inflater)
            popup.btnOk.setOnClickListener {

                // Here the loading dialog is shown on the click thread before the IO coroutine
                // starts.
                showDialogLoading()
                CoroutineScope(Dispatchers.IO).launch {
                    val uploadId = popup.etUploadId.text.toString()
                    val password = popup.etUploadPassword.text.toString()
                    // downloadData gives null on a non-200 status, a UserDataVo with result "0"
                    // when the payload is empty, or a result of "1". The branches below map these
                    // cases to saving, a no-data toast and a credentials toast.
                    val response = downloadData(uploadId,password)
                    LOG.e("DOWN LOAD", response)

                    if(response != null){
                        if(response.result == "1"){
                            // saveSentence suspends until every insert is done, so hideDialog runs
                            // only after saving.
                            saveSentence(response)
                        }else{
                            launch(Dispatchers.Main) {
                                Toast.makeText(mContext, "업로드된 내용이 없습니다.", Toast.LENGTH_SHORT).show()
                            }
                        }
                    }else{
                        launch(Dispatchers.Main) {
                            Toast.makeText(mContext, "아이디 또는 패스워드를 다시 확인해주세요", Toast.LENGTH_SHORT).show()
                        }
                    }
                    hideDialog()
                }
            }
            mView = popup.root
        }else{
            var popup = PopupLoadBinding.inflate(inflater)
            mView = popup.root
        }
        return mView
    }

    // 문장 세이브
    suspend fun saveSentence(userData : UserDataVo) : Int = suspendCancellableCoroutine {
        // Each downloaded sentence is inserted as a new row, and the id returned from that insert
        // is stored as a MY_SENTENCE favorite, so restored sentences appear in the user's own
        // list. Both user_sentence and user_favorite must be non-null. The method resumes with 1
        // once all inserts finish.
        CoroutineScope(Dispatchers.IO).launch {
            for (vo in userData.user_sentence!!) {
                // 데이터 저장
                val sentence = SentenceDto(vo.category_id, vo.sentence, vo.translation, vo.isRecord, vo.isRead, vo.randomNumber)
                val result = RoomDB.invoke().SentenceDao().insertSentence(sentence)

                val category = SENTENCE_MODE.MY_SENTENCE.subject
                val favorite = FavoriteDto(result, category)
                // 즐겨찾기 저장
                RoomDB.invoke().FavoriteDao().insertFavorite(favorite)
            }

            for (vo in userData.user_favorite!!) {
                val category = vo.category_id
                // MY_SENTENCE favorites are skipped here because the loop above already created
                // them with the new row ids. Favorites of other categories keep their original
                // sentence_id.
                if(category != SENTENCE_MODE.MY_SENTENCE.subject){
                    val item = FavoriteDto(vo.sentence_id, category)
                    RoomDB.invoke().FavoriteDao().insertFavorite(item)
                }
            }
            it.resume(1)
        }
    }

    // 데이터 다운로드
    suspend fun downloadData(uploadId : String, password : String) : UserDataVo? = suspendCancellableCoroutine {
        // Both query values are URL-encoded, so characters such as & or = in a password cannot
        // split the parameters.
        val url = HttpManager.MY_API_URL+"/user_sentence?uploadId=${URLEncoder.encode(uploadId, "UTF-8")}&password=${URLEncoder.encode(password, "UTF-8")}"
        var request = url.httpGet()
        LOG.d("HTTP REQ ", HttpManager.MY_API_URL+"/user_sentence")
        request.responseString(){_, response, result ->
            if (response.statusCode == 200){
                // The payload arrives inside the data field of ResUserSentence and is parsed a
                // second time. When that second parse yields null, a UserDataVo with result "0"
                // replaces it, which lets callers tell an empty upload from a failed request.
                var userSentence = Gson().fromJson(result.get(), ResUserSentence::class.java)
                var data = Gson().fromJson(userSentence.data, UserDataVo::class.java)
                data?.result = "1"
                if(data == null){data = UserDataVo("0",null,null)}
                it.resume(data)
            }else{
                it.resume(null)
            }
        }
    }

    // 데이터 업로드
    suspend fun uploadData(passwordUser:String) : ResResult? = suspendCancellableCoroutine {
        CoroutineScope(Dispatchers.IO).launch {
            // Only MY_SENTENCE sentences are read, but every favorite is included. This matches
            // what saveSentence rebuilds on download.
            val sentenceList =
                RoomDB.invoke().SentenceDao().getSentenceWithCategory(SENTENCE_MODE.MY_SENTENCE.subject)
            val favoriteList =
                RoomDB.invoke().FavoriteDao().getAllFavorite()
            val textJsonSentence = Gson().toJson(sentenceList)
            val textJsonFavorite = Gson().toJson(favoriteList)
            // The keys user_sentence and user_favorite are the names downloadData and saveSentence
            // read back from UserDataVo.
            val jsonText = "{\"user_sentence\":$textJsonSentence, \"user_favorite\":$textJsonFavorite}"

            val url = HttpManager.MY_API_URL+"/user_sentence"
            // The form body has three URL-encoded fields, and jsonText carries the whole
            // hand-built JSON string.
            var request = url.httpPost()
                .header("Content-Type", "application/x-www-form-urlencoded")
                .body("uploadId=${URLEncoder.encode(mUploadId.toString(), "UTF-8")}&password=${URLEncoder.encode(passwordUser, "UTF-8")}&jsonText=${URLEncoder.encode(jsonText, "UTF-8")}")
            LOG.d("HTTP REQ ", HttpManager.MY_API_URL+"/user_sentence")

            // A failed request (no answer or a status other than 200) resumes with null, as in
            // downloadData.
            request.responseString(){_, response, result ->
                if (response.statusCode == 200){
                    // A 200 body is parsed into ResResult and handed back to the caller.
                    var uploadResult  = Gson().fromJson(result.get(), ResResult::class.java)
                    it.resume(uploadResult)
                }else{
                    it.resume(null)
                }
            }
        }
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        LOG.d("test spinner " + position)
        // The position indexes arrCategory, which was loaded in onCreateView, and the category
        // name at that position is stored.
        JHPreference.setCategorySetup(arrCategory[position])
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

        // Progress 0 or 1 is pinned to 1 with speed 0.01, so the speed never reaches zero, while
        // 150 gives 1.5. Setting progress to 1 from 0 re-enters this method once with 1, which
        // takes the same branch and changes nothing further.
        if(progress > 1){
            JHPreference.TTSspeed = progress.toFloat()/100
        }else{
            JHPreference.TTSspeed = 0.01F
            seekBar.progress = 1
        }
    }

    /**
     * Touch tracking needs no handling because onProgressChanged saves the speed on every change.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
    }

    /**
     * When nothing is selected, the stored category stays as it was.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }


}
