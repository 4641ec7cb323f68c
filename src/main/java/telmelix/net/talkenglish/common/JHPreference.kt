/*
 * Keeps the app's settings and saved state in one private SharedPreferences file named by
 * DEFAULT_PREFERENCE_NAME. Each public property or get/set pair binds one key constant to a typed
 * private helper. Every helper looks the file up again through JhApplication.context, so that
 * context must be ready before any member is touched. Reads return a fixed default when a key is
 * absent, and writes go through apply(). The current sentence is kept as one JSON string, and the
 * uuid is created on first read.
 */
package telmelix.net.talkenglish.common

import android.content.Context

import telmelix.net.talkenglish.JhApplication
import telmelix.net.talkenglish.db.entity.SentenceDto
import telmelix.net.talkenglish.net.model.TimeVo

import java.util.UUID

import org.json.JSONObject

object JHPreference {
    private const val DEFAULT_PREFERENCE_NAME = "talkenglish"
    /**
     * The string values, not the constant names, are what sit on disk, so changing any of them
     * leaves earlier data under the old key and reads fall back to defaults.
     */
    private const val KEY_TOKEN_REFRESH = "token_refresh"
    private const val KEY_FCM_TOKEN = "fcm_token"
    private const val KEY_IP = "ip"
    private const val KEY_PORT = "port"
    private const val KEY_UUID = "uuid"
    private const val KEY_NOTYFY_CHECK = "notifyCheck"
    private const val KEY_FIRST_START_APP = "AppFirstStart"
    private const val KEY_FAVORITE_SUBJECT = "favorite_subject"
    private const val KEY_FAVORITE = "CurrentFavorite"
    private const val KEY_BOARD_USE_AGREE = "board_use_agree"
    private const val KEY_DARK_THEME = "dark_theme"
    private const val KEY_SHOW_HELP = "show_help"
    private const val KEY_READ_SENTENCE_COUNT = "ReadSentenceCount"
    private const val KEY_LAST_USE_DATE = "last_use_date"
    private const val KEY_HAS_USER = "has_user"
    private const val KEY_DB_MIGRATE = "db_migrate"
    private const val KEY_SENTENCE = "CurrentSentence"
    private const val KEY_TRANSLATE = "CurrentTranslate"
    private const val KEY_ID = "CurrentId"
    private const val KEY_QUIZ_MODE = "quiz_mode"
    private const val KEY_ALARM_SETUP = "AlarmSetup"
    private const val KEY_ALARMLOCK_SETUP = "AlarmLockSetup"
    private const val KEY_TRANS_SETUP = "TransSetup"
    private const val KEY_TTS_SETUP = "TTSSetup"
    private const val KEY_CATEGORY_SETUP = "CategorySetup"
    private const val KEY_ALARMTIME_SETUP = "AlarmtimeSetup"
    private const val KEY_ALARM_HOUR = "AlarmHour"
    private const val KEY_ALARM_MINITE = "AlarmMinite"
    private const val KEY_TTS_SPEED = "tts_speed"

    /**
     * 토큰 갱신 여부 체크
     */
    var isTokenRefresh: Boolean
        get() {
            return getBoolean(DEFAULT_PREFERENCE_NAME, KEY_TOKEN_REFRESH, false)
        }
        set(value) {
            setBoolean(DEFAULT_PREFERENCE_NAME, KEY_TOKEN_REFRESH, value)
        }

    /**
     * FCM 토큰
     */
    var fcmToken: String
        get() {
            // The helper returns String?, so the elvis turns a null into the empty string to fit
            // the non-null property type; a missing key already yields the empty default.
            return getString(DEFAULT_PREFERENCE_NAME, KEY_FCM_TOKEN, "") ?: ""
        }
        set(value) {
            setString(DEFAULT_PREFERENCE_NAME, KEY_FCM_TOKEN, value)
        }

    var lastUseDate: Long
        get() {
            // The default is computed on each read and never saved, so until a value is set, two
            // reads return two different current times.
            return getLong(DEFAULT_PREFERENCE_NAME, KEY_LAST_USE_DATE, System.currentTimeMillis())
        }
        set(value) {
            setLong(DEFAULT_PREFERENCE_NAME, KEY_LAST_USE_DATE, value)
        }

    /**
     * 유저 정보 입력여부
     */
    var hasUser: Boolean
        get() {
            return getBoolean(DEFAULT_PREFERENCE_NAME, KEY_HAS_USER, false)
        }
        set(value) {
            setBoolean(DEFAULT_PREFERENCE_NAME, KEY_HAS_USER, value)
        }

    /**
     * 게시판 이용약관 동의유무
     */
    var isBoardUseAgree: Boolean
        get() {
            return getBoolean(DEFAULT_PREFERENCE_NAME, KEY_BOARD_USE_AGREE, false)
        }
        set(value) {
            setBoolean(DEFAULT_PREFERENCE_NAME, KEY_BOARD_USE_AGREE, value)
        }

    /**
     * 다크테마 설정 여부
     */
    var isDarkTheme: Boolean
        get() {
            // Defaults to true, so a fresh install is dark until the user turns it off.
            return getBoolean(DEFAULT_PREFERENCE_NAME, KEY_DARK_THEME, true)
        }
        set(value) {
            setBoolean(DEFAULT_PREFERENCE_NAME, KEY_DARK_THEME, value)
        }

    /**
     * 고유번호 (UUID), 없으면 새로 만들어 저장
     */
    var uuid: String
        get() {
            // An empty stored value counts as missing, so a new random UUID is generated and
            // written back and later reads return that same id; setting the property to an empty
            // string makes the next read create a new one.
            var uuid = getString(DEFAULT_PREFERENCE_NAME, KEY_UUID, "") ?: ""
            if(uuid == "") {
                uuid = UUID.randomUUID().toString()
                setString(DEFAULT_PREFERENCE_NAME, KEY_UUID, uuid)
            }
            return uuid
        }
        set(value) {
            setString(DEFAULT_PREFERENCE_NAME, KEY_UUID, value)
        }

    /**
     * 서버에 공지확인 데이터
     */
    var nofity: String
        get() {
            return getString(DEFAULT_PREFERENCE_NAME,
                KEY_NOTYFY_CHECK, "")?:""
        }
        set(value) {
            setString(DEFAULT_PREFERENCE_NAME,
                KEY_NOTYFY_CHECK, value)
        }

    /**
     * 첫 실행여부
     */
    var firstStartApp: Boolean
        get() {
            return getBoolean(
                DEFAULT_PREFERENCE_NAME,
                KEY_FIRST_START_APP, true
            )
        }
        set(value) {
            setBoolean(
                DEFAULT_PREFERENCE_NAME,
                KEY_FIRST_START_APP, value
            )
        }

    /**
     * 최초 1회 도움말
     */
    var showHelp: Boolean
        get() {
            return getBoolean(
                DEFAULT_PREFERENCE_NAME,
                KEY_SHOW_HELP, false
            )
        }
        set(value) {
            setBoolean(
                DEFAULT_PREFERENCE_NAME,
                KEY_SHOW_HELP, value
            )
        }

    /**
     * 즐겨찾기 목록 카테고리
     */
    var favoriteSubject: String
        get() {
            // An absent key yields ALL_SENTENCE's subject, "전체"; the elvis only applies if a null
            // comes back.
            val subject =
                getString(DEFAULT_PREFERENCE_NAME, KEY_FAVORITE_SUBJECT, SENTENCE_MODE.ALL_SENTENCE.subject)
            return subject ?: ""
        }
        set(value) {
            setString(DEFAULT_PREFERENCE_NAME, KEY_FAVORITE_SUBJECT, value)
        }

    /**
     * 읽은 문장 수
     */
    fun getReadSentenceCount(): Int {
        return getInt(DEFAULT_PREFERENCE_NAME, KEY_READ_SENTENCE_COUNT, 0)
    }

    /**
     * Overwrites the stored total rather than adding to it, so counting one more read means
     * fetching, adding one and writing back, e.g. stored 5 becomes set(6).
     */
    fun setReadSentenceCount(count: Int) {
        setInt(DEFAULT_PREFERENCE_NAME, KEY_READ_SENTENCE_COUNT, count)
    }

    /**
     * 현재 문장
     **/
    fun getCurrentSentence(): SentenceDto? {
        // Any failure lands in the catch and yields null: nothing stored yet (the empty default is
        // not valid JSON), a missing key, or a value of the wrong type.
        try {
            val jsondata = getString(DEFAULT_PREFERENCE_NAME, KEY_SENTENCE, "")
            val jsonObject = JSONObject(jsondata)

            val category_id = jsonObject.getString("category_id")
            val sentence = jsonObject.getString("sentence")
            val translation = jsonObject.getString("translation")
            val isRead = jsonObject.getInt("isRead")
            // The value saved under "isRecord" is passed as the fourth constructor argument, ahead
            // of isRead, so the argument order differs from the key order.
            val isFavorite = jsonObject.getInt("isRecord")
            val randomNumber = jsonObject.getInt("randomNumber")
            val dto = SentenceDto(category_id, sentence, translation, isFavorite, isRead, randomNumber)
            // _id is not a constructor argument, so it is set afterwards from the same JSON.
            dto._id = jsonObject.getLong("_id")
            return dto
        }catch (e : Exception) {
            return null
        }
    }

    fun setCurrentSentence(sentenceDto: SentenceDto) {
        // Key names here must match those read in getCurrentSentence; a key read there but not
        // written here makes every read return null.
        val jsonObject = JSONObject()
        jsonObject.put("_id", sentenceDto._id)
        jsonObject.put("category_id", sentenceDto.category_id)
        jsonObject.put("sentence", sentenceDto.sentence)
        jsonObject.put("translation", sentenceDto.translation)
        jsonObject.put("isRead", sentenceDto.isRead)
        jsonObject.put("isRecord", sentenceDto.isRecord)
        jsonObject.put("randomNumber", sentenceDto.randomNumber)
        val jsondata = jsonObject.toString()
        // The whole JSON string replaces the previous sentence; nothing is merged.
        setString(DEFAULT_PREFERENCE_NAME, KEY_SENTENCE, jsondata)
    }

    /**
     * 퀴즈 모드
     */
    var isQuizMode: Boolean
        get() {
            return getBoolean(DEFAULT_PREFERENCE_NAME, KEY_QUIZ_MODE, false)
        }
        set(value) {
            setBoolean(DEFAULT_PREFERENCE_NAME, KEY_QUIZ_MODE, value)
        }

    /**
     * 알람 설정
     **/
    @JvmStatic
    var alarmSetup: Boolean
        get() {
            // @JvmStatic above exposes this getter and setter to Java as static methods; the
            // default true means alarms count as enabled before any choice is saved.
            return getBoolean(DEFAULT_PREFERENCE_NAME, KEY_ALARM_SETUP, true)
        }
        set(value) {
            setBoolean(DEFAULT_PREFERENCE_NAME, KEY_ALARM_SETUP, value)
        }

    /**
     * 알람 잠금 설정
     **/
    @JvmStatic
    var alarmLockSetup: Boolean
        get() {
            return getBoolean(DEFAULT_PREFERENCE_NAME, KEY_ALARMLOCK_SETUP, true)
        }
        set(value) {
            setBoolean(DEFAULT_PREFERENCE_NAME, KEY_ALARMLOCK_SETUP, value)
        }

    /**
     * 해석 설정
     **/
    var transSetup: Boolean
        get() {
            // Defaults to true; without @JvmStatic, Java code reaches this accessor through the
            // object's INSTANCE.
            return getBoolean(DEFAULT_PREFERENCE_NAME, KEY_TRANS_SETUP, true)
        }
        set(value) {
            setBoolean(DEFAULT_PREFERENCE_NAME, KEY_TRANS_SETUP, value)
        }

    /**
     * TTS 설정
     **/
    @JvmStatic
    var TTSSetup: Boolean
        get() {
            // SpeakTTS.onInit checks this before speaking; the default true means speech is on
            // until turned off.
            return getBoolean(DEFAULT_PREFERENCE_NAME, KEY_TTS_SETUP, true)
        }
        set(value) {
            setBoolean(DEFAULT_PREFERENCE_NAME, KEY_TTS_SETUP, value)
        }

    /**
     * TTS 속도 설정
     **/
    @JvmStatic
    var TTSspeed: Float
        get() {
            // SpeakTTS passes this to setSpeechRate, where 1.0 is the normal rate and, e.g., 2.0
            // doubles it.
            return getFloat(DEFAULT_PREFERENCE_NAME, KEY_TTS_SPEED, 1.0f)
        }
        set(value) {
            setFloat(DEFAULT_PREFERENCE_NAME, KEY_TTS_SPEED, value)
        }

    /**
     * 카테고리 설정
     **/
    @JvmStatic
    val categorySetup: String?
        get() {
            // The default "전체" is a literal equal to ALL_SENTENCE's subject, not a reference to
            // it, so changing one leaves the other as it was; writes go only through
            // setCategorySetup.
            return getString(DEFAULT_PREFERENCE_NAME, KEY_CATEGORY_SETUP, "전체")
        }

    fun setCategorySetup(text: String) {
        setString(DEFAULT_PREFERENCE_NAME, KEY_CATEGORY_SETUP, text)
    }

    /**
     * 시간 설정
     **/
    fun getAlarmtimeSetup(): String? {

        // Kept apart from the alarm hour and minute keys, so saving one does not update the other;
        // defaults to the empty string.
        return getString(DEFAULT_PREFERENCE_NAME, KEY_ALARMTIME_SETUP, "")
    }

    fun setAlarmtimeSetup(text: String) {
        setString(DEFAULT_PREFERENCE_NAME, KEY_ALARMTIME_SETUP, text)
    }

    /**
     * 알람 시/분 저장
     **/
    @JvmStatic
    var alarmHourMinite: TimeVo
        get() {

            // A new TimeVo is built on every read, so changing its fields stores nothing; the
            // caller must assign the object back to this property.
            val timeVo = TimeVo()
            timeVo.hour = getInt(DEFAULT_PREFERENCE_NAME, KEY_ALARM_HOUR, 0)
            // With nothing saved, both parts default to 0, giving 00:00.
            timeVo.minite = getInt(DEFAULT_PREFERENCE_NAME, KEY_ALARM_MINITE, 0)

            return timeVo
        }
        set(timeVo) {
            // Hour and minute go through two separate edits, each applied on its own.
            setInt(DEFAULT_PREFERENCE_NAME, KEY_ALARM_HOUR, timeVo.hour)
            setInt(DEFAULT_PREFERENCE_NAME, KEY_ALARM_MINITE, timeVo.minite)
        }

    // GETER SETTER

    private fun getLong(name: String,  key: String, defaultValue: Long): Long {
        // Each helper fetches the file by name on every call; reading a key with another type than
        // it was written with throws ClassCastException, so each key must keep one type.
        return JhApplication.context.getSharedPreferences(name, Context.MODE_PRIVATE).getLong(key, defaultValue)
    }

    private fun setLong(name: String, key: String, value: Long) {
        val pref = JhApplication.context.getSharedPreferences(name, Context.MODE_PRIVATE)
        val editor = pref.edit()
        editor.putLong(key, value)
        // apply() updates the in-memory values at once and writes to disk in the background
        // without reporting failure.
        editor.apply()
    }

    private fun getString(name: String,key: String, defaultValue: String?): String? {
        return JhApplication.context.getSharedPreferences(name, Context.MODE_PRIVATE)
            .getString(key, defaultValue)
    }

    private fun setString(name: String, key: String, value: String?) {
        val pref = JhApplication.context.getSharedPreferences(name, Context.MODE_PRIVATE)
        val editor = pref.edit()
        editor.putString(key, value)
        editor.apply()
    }

    private fun getInt(name: String, key: String, defaultValue: Int): Int {
        return JhApplication.context.getSharedPreferences(name, Context.MODE_PRIVATE).getInt(key, defaultValue)
    }

    private fun setInt(name: String, key: String, value: Int) {
        val pref = JhApplication.context.getSharedPreferences(name, Context.MODE_PRIVATE)
        val editor = pref.edit()
        editor.putInt(key, value)
        editor.apply()
    }

    private fun getFloat(name: String,key: String, defaultValue: Float): Float {
        return JhApplication.context.getSharedPreferences(name, Context.MODE_PRIVATE).getFloat(key, defaultValue)
    }

    private fun setFloat(name: String,key: String, value: Float) {
        val pref = JhApplication.context.getSharedPreferences(name, Context.MODE_PRIVATE)
        val editor = pref.edit()
        editor.putFloat(key, value)
        editor.apply()
    }

    private fun getBoolean(name: String, key: String, defaultValue: Boolean): Boolean {
        return JhApplication.context.getSharedPreferences(name, Context.MODE_PRIVATE)
            .getBoolean(key, defaultValue)
    }

    private fun setBoolean(name: String, key: String, value: Boolean) {
        val pref = JhApplication.context.getSharedPreferences(name, Context.MODE_PRIVATE)
        val editor = pref.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    private fun setStringSet(name: String, key: String, value: Set<String>) {
        val pref = JhApplication.context.getSharedPreferences(name, Context.MODE_PRIVATE)
        val editor = pref.edit()
        editor.putStringSet(key, value)
        editor.apply()
    }

    /**
     * When the key is absent, the given defaults set is returned; a set returned from
     * SharedPreferences should not be modified in place.
     */
    private fun getStringSet(name: String, key: String, defaults: Set<String>): Set<String>? {
        return JhApplication.context.getSharedPreferences(name, Context.MODE_PRIVATE).getStringSet(key, defaults)
    }
}
