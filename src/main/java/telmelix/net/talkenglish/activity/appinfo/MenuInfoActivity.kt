/*
 * Shows the app's info screen: a back button, a share action, a fixed version label, a link to the
 * terms screen, and a horizontal list of other apps loaded from a server. onCreate builds the
 * adapter before starting the fetch, because the fetch callback later calls update on it. The
 * fetch runs on an IO coroutine, parses the JSON reply into AppInfo objects and drops the entry
 * for this app's own package. It then hands the list to the adapter on the main thread.
 */
package telmelix.net.talkenglish.activity.appinfo

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.kittinunf.fuel.httpGet
import com.google.gson.Gson
import telmelix.net.talkenglish.JhApplication
import telmelix.net.talkenglish.R
import telmelix.net.talkenglish.activity.BaseActivity
import telmelix.net.talkenglish.common.JHPreference
import telmelix.net.talkenglish.common.LOG
import telmelix.net.talkenglish.databinding.ActivityInfoBinding
import telmelix.net.talkenglish.net.HttpManager
import telmelix.net.talkenglish.net.model.AppInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class MenuInfoActivity : BaseActivity() {

    private lateinit var binding : ActivityInfoBinding

    lateinit var mAppInfoListAdapter : AppInfoListAdapter

    private val APP_INFO_URL = HttpManager.serverUrl("https://apps.example/api/appInfo")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_info)

        binding.btnBack.setOnClickListener {
            finish()
        }

        binding.appShare.setOnClickListener {
            shareTextUrl()
        }

        // version (short commit hash)
        binding.tvVersion.text = "2.3.6 (${"a3b6328".subSequence(0,4)})"
        // The version label above keeps the first four characters of the hash, so it reads "2.3.6
        // (a3b6)".
        binding.tvDate.text = "2023.03.21"

        mAppInfoListAdapter = AppInfoListAdapter()
        binding.appInfoListView.adapter = mAppInfoListAdapter
        //horizontal recyclerview
        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        binding.appInfoListView.layoutManager = manager
        binding.appInfoListView.setHasFixedSize(true)

        binding.btnTermsOfService.setOnClickListener {
            startActivity(Intent(this@MenuInfoActivity, TermsOfServiceActivity::class.java))
        }

        getAppInfoFromServer()
    }

    /**
     * Shares the current sentence and its translation from JHPreference as plain text, followed by
     * a store link built from this app's package name, through a system chooser.
     */
    private fun shareTextUrl() {
        val sb = StringBuilder()
        sb.append("\n")
            .append("매일 영어 한 문장").append("\n\n")
            .append(JHPreference.getCurrentSentence()?.sentence).append("\n\n")
            .append(JHPreference.getCurrentSentence()?.translation).append("\n\n")
            .append("앱 연결하기").append("\n")
            .append("https://play.google.com/store/apps/details?id=")
            .append(JhApplication.context.packageName)

        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        intent.putExtra(Intent.EXTRA_TITLE, "매일 영어 한 문장")
        intent.putExtra(Intent.EXTRA_TEXT, sb.toString())
        startActivity(Intent.createChooser(intent, "영어 문장 공유하기"))
    }

    private fun getAppInfoFromServer() {
        CoroutineScope(Dispatchers.IO).launch {
            val appInfoList = ArrayList<AppInfo>()

            val request = APP_INFO_URL.httpGet()
            LOG.d("HTTP REQ ", APP_INFO_URL)
            request.responseString { header, response, result ->
                LOG.d("HTTP RES ", response.statusCode)
                // Only a 200 reply is parsed; any other status leaves the list unchanged.
                if(response.statusCode == 200) {
                    val resultData = result.get()
                    LOG.d("HTTP RES ", resultData)
                    val jsonObj = JSONObject(resultData)
                    // The reply must carry result equal to the string "1". Its appInfo array is
                    // read as text and reparsed, and each element is turned back into JSON so Gson
                    // can map it onto AppInfo.
                    if (jsonObj.getString("result")=="1") {
                        val jArray = JSONArray(jsonObj.getString("appInfo"))
                        for(i in 0 until jArray.length()) {
                            val jObject = jArray.getJSONObject(i).toString()

                            val appInfo = Gson().fromJson(jObject, AppInfo::class.java)
                            // For this one package the image URL swaps "dashboard" for
                            // "dashboard_black", so that row loads a different image path.
                            if(appInfo.appPackage == "net.jaehyun.bikemeter") {
                                appInfo.appImgUrl = appInfo.appImgUrl?.replace("dashboard", "dashboard_black")
                            }

                            // skip this app itself
                            if(JhApplication.context.packageName != appInfo.appPackage) {
                                appInfoList.add(appInfo)
                            }
                        }

                        // RecyclerView updates must happen on the main thread, so the finished
                        // list is posted there.
                        CoroutineScope(Dispatchers.Main).launch {
                            mAppInfoListAdapter.update(appInfoList)
                        }
                    }
                }
            }
        }
    }
}
