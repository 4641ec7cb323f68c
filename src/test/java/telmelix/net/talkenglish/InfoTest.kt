/*
 * Robolectric tests of the info screen and the question form, driven by clicks and checked through
 * the intents and toasts that result. openInfo builds MenuInfoActivity and returns it only once
 * the apps list has two rows, and names reads the rows' labels in on-screen order. answer
 * registers an intent filter on the shadow package manager, so a link resolves only when
 * checkActivities(true) is on and the link's scheme has been registered. Each started intent is
 * read with nextStartedActivity, which hands back each intent once and in start order, so every
 * click is followed by its own read. The question tests count server.questions() before and after
 * a send.
 */
package telmelix.net.talkenglish

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import telmelix.net.talkenglish.activity.MenuQuestionActivity
import telmelix.net.talkenglish.activity.appinfo.MenuInfoActivity
import telmelix.net.talkenglish.activity.appinfo.TermsOfServiceActivity
import telmelix.net.talkenglish.common.JHPreference
import telmelix.net.talkenglish.db.entity.SentenceDto

@RunWith(RobolectricTestRunner::class)
class InfoTest : AppTest() {
    /**
     * The web store prefix. Appending a package id gives the link that is expected in the share
     * text and when a row is tapped while only https resolves.
     */
    private val store = "https://play.google.com/store/apps/details?id="

    /** Opens the info screen as the menu does and waits until the apps list is drawn. */
    private fun openInfo(): Pair<MenuInfoActivity, RecyclerView> {
        // setup() runs create, start, postCreate, resume and visible, so the list is attached and
        // can lay out rows.
        val info = Robolectric.buildActivity(MenuInfoActivity::class.java).setup().get()
        val list = info.findViewById<RecyclerView>(R.id.appInfoListView)!!
        // The rows arrive later, so reading them before both are drawn would see an empty or
        // partial list.
        waitUntil { list.childCount == 2 }
        return info to list
    }

    /**
     * Reads only the attached children, so the order is screen order and depends on both rows
     * being laid out.
     */
    private fun names(list: RecyclerView) =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.app_name)!!.text.toString() }

    /** Lets [uri]'s scheme resolve to an activity, as an installed store app or browser would. */
    private fun answer(uri: String) {
        // Only the scheme is kept: "https:" gives "https" and "market:" gives "market".
        // CATEGORY_DEFAULT is needed because Android adds that category to every implicit intent
        // passed to startActivity.
        val filter = IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme(uri.substringBefore(':')) }
        val component = ComponentName("other.app", "other.app.View")
        // The activity must be known to the package manager before a filter can be attached to it.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply { addActivityIfNotPresent(component) }
            .addIntentFilterForActivity(component, filter)
    }

    /** Version and date, share, other apps (own left out, English names, Glide images), web link, terms. */
    @Test
    fun infoShowsAppsSharesAndOpensTerms() {
        // Seeds the current sentence so the share text has a known sentence and translation to
        // check.
        JHPreference.setCurrentSentence(SentenceDto("1", "Keep going.", "계속 가."))
        val (info, list) = openInfo()
        assertEquals("2.3.6 (a3b6)", info.findViewById<TextView>(R.id.tvVersion)!!.text.toString())
        assertEquals("2023.03.21", info.findViewById<TextView>(R.id.tvDate)!!.text.toString())
        assertEquals(listOf("Word Of The Day", "Simple Memo"), names(list))
        // The icons load after the rows do, so the test waits until both ImageViews hold a
        // drawable.
        waitUntil { (0 until 2).all { list.getChildAt(it).findViewById<ImageView>(R.id.app_img)!!.drawable != null } }

        info.findViewById<Button>(R.id.appShare)!!.performClick()
        // Taken right after the share click, before later clicks record more intents.
        val chooser = shadowOf(info).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the real send intent in EXTRA_INTENT, and the text is read from that
        // inner intent.
        val text = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.contains("Keep going.") && text.contains("계속 가.") && text.contains(store + info.packageName))

        // With checking on, an intent that no activity resolves is not recorded, so which scheme
        // is registered decides which link the app ends up starting.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        answer("https:")
        list.getChildAt(0).performClick()
        // Row 0 is the first app; with only https registered, its web link is started.
        assertEquals(store + "net.example.wordbook", shadowOf(info).nextStartedActivity.dataString)

        info.findViewById<Button>(R.id.btnTermsOfService)!!.performClick()
        val termsIntent = shadowOf(info).nextStartedActivity
        assertEquals(TermsOfServiceActivity::class.java.name, termsIntent.component!!.className)
        // The terms screen is built from the intent that was actually started.
        val terms = Robolectric.buildActivity(TermsOfServiceActivity::class.java, termsIntent).setup().get()
        terms.findViewById<Button>(R.id.btnOk)!!.performClick()
        assertTrue(terms.isFinishing)
    }

    /** A Korean locale shows the Korean names; an installed store app gets the market link. */
    @Test
    @Config(qualifiers = "ko")
    fun koreanLocaleShowsKoreanNamesAndStoreAppGetsMarketLink() {
        val (info, list) = openInfo()
        assertEquals(listOf("오늘의 단어장", "간단 메모"), names(list))
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        answer("market:")
        list.getChildAt(1).performClick()
        assertEquals("market://details?id=net.example.simplememo", shadowOf(info).nextStartedActivity.dataString)
    }

    /** The form goes to the question server with uuid and package under a loading dialog; the answer closes it; back closes it. */
    @Test
    fun questionIsSentAndScreenClosesOnTheAnswer() {
        val question = Robolectric.buildActivity(MenuQuestionActivity::class.java).setup().get()
        question.findViewById<EditText>(R.id.etTitle)!!.setText("Title")
        question.findViewById<EditText>(R.id.etMessage)!!.setText("Message")
        question.findViewById<EditText>(R.id.etEmail)!!.setText("me@mail.test")
        // A count taken before the send keeps the check valid whatever earlier tests recorded.
        val before = server.questions().size
        question.findViewById<Button>(R.id.sendQuestion)!!.performClick()
        // Runs the pending fragment transaction so the loading dialog can be found by its tag
        // straight after the click.
        question.supportFragmentManager.executePendingTransactions()
        assertNotNull(question.supportFragmentManager.findFragmentByTag("DIALOG_LOADING"))
        // The screen finishes only once the answer has arrived, so the question is stored by then.
        waitUntil { question.isFinishing }
        assertEquals(before + 1, server.questions().size)
        // Both authorName and authorId carry JHPreference.uuid.
        assertEquals(
            mapOf("title" to "Title", "message" to "Message", "authorEmail" to "me@mail.test",
                "authorName" to JHPreference.uuid, "authorId" to JHPreference.uuid, "appPackage" to question.packageName),
            server.questions().last())

        // A second, fresh form tests the back button on its own.
        val other = Robolectric.buildActivity(MenuQuestionActivity::class.java).setup().get()
        other.findViewById<Button>(R.id.btnBack)!!.performClick()
        assertTrue(other.isFinishing)
    }

    /** A question the server does not take shows the failure; the screen stays open to send it again. */
    @Test
    fun questionFailureIsShownAndTheScreenStays() {
        val question = whileServerRefuses { Robolectric.buildActivity(MenuQuestionActivity::class.java).setup().get() }
        question.findViewById<EditText>(R.id.etMessage)!!.setText("Message")
        question.findViewById<Button>(R.id.sendQuestion)!!.performClick()
        // The wait ends once the failure toast text appears.
        waitUntil { ShadowToast.getTextOfLatestToast() == "전송에 실패하였습니다." }
        assertFalse(question.isFinishing)
        // A dialog that was never found counts as not shown, because a null from ?. falls back to
        // false.
        assertFalse(question.supportFragmentManager.findFragmentByTag("DIALOG_LOADING")?.isAdded ?: false)
    }
}
