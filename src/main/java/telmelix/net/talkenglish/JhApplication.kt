/*
 * Sets up process-wide state when the app starts and registers the device with a backend. onCreate
 * stores the application context in the companion and loads a shared typeface. Then, on an IO
 * coroutine, it either refreshes an existing user's use time or creates a temporary user keyed by
 * the device uuid, and after that fetches the FCM token and uploads it. Each of the three request
 * methods turns a Fuel callback into a suspend call that resumes with the parsed ResResult on HTTP
 * 200 and cancels otherwise. The activity lifecycle callbacks are empty.
 */
package telmelix.net.talkenglish

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle

import com.github.kittinunf.fuel.httpPost
import com.github.kittinunf.fuel.httpPut
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson

import telmelix.net.talkenglish.common.JHPreference
import telmelix.net.talkenglish.common.LOG
import telmelix.net.talkenglish.net.HttpManager
import telmelix.net.talkenglish.net.model.ResResult

import kotlin.coroutines.resume

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class JhApplication : Application(), Application.ActivityLifecycleCallbacks{
    companion object {
        private val MSG_BACKGROUND = 1
        private val MSG_FOREGROUND = 0
        /**
         * Assigned first thing in onCreate; any reader that runs before the Application is
         * created, such as SentenceAlarm's initializers, gets
         * UninitializedPropertyAccessException.
         */
        @Volatile
        lateinit var context: Context
        var mTypeface : Typeface? = null
    }
    override fun onCreate() {
        super.onCreate()

        context = this

        JHPreference.uuid
        LOG.e("UID ", JHPreference.uuid)
        LOG.e("Token", JHPreference.fcmToken)

        // Kept in the companion so the asset is read once per process and the one instance is
        // shared.
        if(mTypeface == null){
            mTypeface = Typeface.createFromAsset(context.assets, "font.ttf.mp3")
        }


        // onCreate does not wait for this work. Its steps run in order, so the token step starts
        // only after the user request has finished, and a cancelled request ends the whole block.
        CoroutineScope(Dispatchers.IO).launch {
            if(JHPreference.hasUser){
                // 기존 사용자는 사용 시간만 갱신하고 결과는 확인하지 않는다.
                useAppDate()
            }else {
                // hasUser becomes true only when the server answers result "1", so the next launch
                // retries creation on any other answer; a non-200 status cancels this coroutine
                // before hasUser is touched.
                val result = insertTempUser()
                if (result.result == "1") {
                    JHPreference.hasUser = true

                } else {
                    JHPreference.hasUser = false
                }
            }

            // isTokenRefresh stays false until an upload is accepted, so each launch fetches and
            // re-sends the token until one succeeds; after that this step is skipped.
            if(!JHPreference.isTokenRefresh){
                FirebaseMessaging.getInstance().token
                    .addOnCompleteListener(OnCompleteListener { task ->
                        if (!task.isSuccessful) {
                            LOG.w(
                                "Fetching FCM registration token failed",
                                task.exception
                            )
                            return@OnCompleteListener
                        }

                        // Get new FCM registration token
                        val token = task.result.toString()

                        LOG.d("TOKEN ", token)
                        JHPreference.fcmToken = token
                        // The completion listener is not a coroutine, so the upload gets its own
                        // IO scope.
                        CoroutineScope(Dispatchers.IO).launch {
                            val rtn = updatePushToken(JHPreference.fcmToken)
                            if (rtn.result == "1") {
                                JHPreference.isTokenRefresh = true
                            }
                        }
                    })
            }
        }

    }

    /**
     * Form-encoded PUT with the device uuid in the email field; a non-200 status cancels the
     * continuation, which throws CancellationException in the awaiting coroutine instead of
     * returning a value.
     */
    suspend fun updatePushToken(token: String) = suspendCancellableCoroutine<ResResult> { continuation ->
        val data = "email=${JHPreference.uuid}&push_token=${token}"
        HttpManager.serverUrl("https://api.example/api/userinfo/change_pushtoken").httpPut()
            .header("Content-Type", "application/x-www-form-urlencoded")
            .body(data)
            .responseString { request, response, result ->
                if (response.statusCode == 200) {
                    val successResult = Gson().fromJson(result.get(), ResResult::class.java)
                    LOG.d("HTTP RES ", successResult.toString())
                    continuation.resume(successResult)
                } else {
                    continuation.cancel()
                }
            }
    }


    /**
     * Sends the uuid as both email and name, plus the package name as useApp, to create a
     * temporary user.
     */
    suspend fun insertTempUser() = suspendCancellableCoroutine<ResResult> { continuation ->
        val data = "email=${JHPreference.uuid}&name=${JHPreference.uuid}&useApp=telmelix.net.talkenglish"
        val httpOP = HttpManager.serverUrl("https://api.example/api/temp/userinfo").httpPost()
            .header("Content-Type", "application/x-www-form-urlencoded")
            .body(data)
        LOG.d("HTTP REQ ", HttpManager.MY_API_URL + "/temp/userinfo")
        httpOP.responseString { request, response, result ->
            if (response.statusCode == 200) {
                val successResult = Gson().fromJson(result.get(), ResResult::class.java)
                LOG.d("HTTP RES ", successResult.toString())
                continuation.resume(successResult)
            } else {
                continuation.cancel()
            }
        }
    }

    /**
     * The uuid goes into the path and no body is sent; onCreate ignores the returned ResResult.
     */
    suspend fun useAppDate() = suspendCancellableCoroutine<ResResult> { continuation ->
        val httpOP = HttpManager.serverUrl("https://api.example/api/userinfo/change_usetime/" + JHPreference.uuid).httpPut()
        LOG.d("HTTP REQ ", HttpManager.MY_API_URL + "/api/userinfo/change_usetime/" + JHPreference.uuid)
        httpOP.responseString { request, response, result ->
            if (response.statusCode == 200) {
                val successResult = Gson().fromJson(result.get(), ResResult::class.java)
                LOG.d("HTTP RES ", successResult.toString())
                continuation.resume(successResult)
            } else {
                continuation.cancel()
            }
        }

    }
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStarted(activity: Activity) {
        // Activity Started
    }

    override fun onActivityStopped(activity: Activity) {
        // Activity Stop
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityDestroyed(activity: Activity) {}




}
