package telmelix.net.talkenglish.common

import android.speech.tts.TextToSpeech

import telmelix.net.talkenglish.JhApplication

import java.util.Locale

//TTS 사용 클래스
class SpeakTTS(var text: String?) : TextToSpeech.OnInitListener {
    //TTS (TextToSpeech) 변수선언
    var tts: TextToSpeech = TextToSpeech(JhApplication.context, this)

    /**
     * Fires once the engine is ready; only then can the constructor text be spoken.
     */
    override fun onInit(status: Int) {
        //TTS 객체가 생성되면 onInit와 status를 통해 오류가 아닌지 확인
        if (status != TextToSpeech.ERROR) {
            //tts 객체의 언어를 설정해준다.
            tts.language = Locale.ENGLISH

        }
        // Speech is tried only when TTS is enabled and the engine is ready: without an engine ERROR
        // arrives while the constructor runs, before tts is assigned.
        if(JHPreference.TTSSetup && status != TextToSpeech.ERROR) {
            speakTTS(text)
        }
    }

    //tts.speak참고
    fun speakTTS(text: String?) {
        //음성 발생을 큐(queue)에 쌓을때 사용할 유일한 문자열을 만들어냅니다.
        val myHashRender = JhApplication.context.hashCode().toString()
        tts.setPitch(0.85f)
        // Speed is read on every call, so a changed setting takes effect on the next sentence.
        tts.setSpeechRate(JHPreference.TTSspeed)
        //TextToSpeech의 speak를 이용해 text 데이터를 읽도록 합니다.
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, myHashRender)
    }
}
