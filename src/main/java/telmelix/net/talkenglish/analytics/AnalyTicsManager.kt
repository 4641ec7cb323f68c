/*
 * Holds one FirebaseAnalytics instance, built from JhApplication.context when the object is first
 * used. loging sends one fixed event that carries a preset item id, item name, content type and
 * one custom parameter.
 */
package telmelix.net.talkenglish.analytics

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

import telmelix.net.talkenglish.JhApplication

object AnalyTicsManager {
    val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(JhApplication.context)

    fun loging(){

        var bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "dla")
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "wogus")
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image")
        bundle.putString("Custom_Param", "test11")

        analytics.logEvent("cumtom_event", bundle)
    }
}
