/*
 * Robolectric tests of MainActivity's list page, sentence input page and the
 * UpdateSentenceActivity editor, on a phone-sized screen so several rows lay out at once.
 * startMain waits for the whole start chain, and the helpers then read rows from the list
 * fragment's adapter, scroll a row into view, or pick a subject in the spinner. Favourites are
 * checked three ways: in the FavoriteDao, through the star drawables, and in the Snackbar text.
 * The paging test adds 210 own sentences so that each subject needs more than one fetch.
 */
package telmelix.net.talkenglish

import android.speech.tts.TextToSpeech
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowTextToSpeech
import telmelix.net.talkenglish.activity.MainActivity
import telmelix.net.talkenglish.activity.UpdateSentenceActivity
import telmelix.net.talkenglish.activity.uicomponent.FrInputSentence
import telmelix.net.talkenglish.activity.uicomponent.FrSentenceList
import telmelix.net.talkenglish.common.JHPreference
import telmelix.net.talkenglish.db.RoomDB
import telmelix.net.talkenglish.db.entity.FavoriteDto
import telmelix.net.talkenglish.db.entity.SentenceDto

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone screen: several rows show at once
class SentenceListTest : AppTest() {
    /**
     * A getter, so every use calls RoomDB.invoke() again.
     */
    private val db get() = RoomDB.invoke()
    /**
     * The non-null assertion fails at once when a view id is missing from the layout.
     */
    private fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!

    /** Starts the main screen and waits for the end of its start chain (download, list, notice). */
    private fun startMain(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The first wait covers the notice and the current sentence. The second waits for the list
        // adapter, which fills separately.
        waitUntil { main.supportFragmentManager.findFragmentByTag("DIALOG_NOTICE") != null && JHPreference.getCurrentSentence() != null }
        // The list has rows only once its separate load has finished.
        waitUntil { list(main).mSentenceListAdapter.itemCount > 0 }
        return main
    }

    private fun list(main: MainActivity) = main.viewPagerAdapter.getItem(0) as FrSentenceList
    private fun rows(main: MainActivity) = list(main).mSentenceListAdapter.list
    /**
     * position is the spinner index, and count is the number of rows the chosen subject must show
     * before the call returns.
     */
    private fun selectSubject(main: MainActivity, position: Int, count: Int) {
        // A user's pick fires the listener once, at layout; Robolectric's spinner would also fire it at once.
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        // The property is cleared in finally, so spinners in later tests keep Robolectric's
        // default selection.
        try { list(main).requireView().find<Spinner>(R.id.spinnerSubject).setSelection(position) }
        finally { System.clearProperty("robolectric.useRealSpinnerSelection") }
        waitUntil { rows(main).size == count }
    }

    /** The row view of [position], scrolled into sight. */
    private fun row(main: MainActivity, position: Int): View {
        val recycler = list(main).requireView().find<RecyclerView>(R.id.recyclerView)
        recycler.scrollToPosition(position)
        // The holder exists only after the scroll has been laid out, so the test waits for it.
        waitUntil { recycler.findViewHolderForAdapterPosition(position) != null }
        return recycler.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun star(main: MainActivity, position: Int) = row(main, position).find<View>(R.id.btnFavorite)
    private fun starOf(view: View) = shadowOf((view as ImageView).drawable).createdFromResId

    private fun snackbars(view: View): List<String> = when {
        view.id == com.google.android.material.R.id.snackbar_text -> listOf((view as TextView).text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { snackbars(view.getChildAt(it)) }
        else -> listOf()
    }

    /**
     * "1" when the id is a favourite, null when it is not.
     */
    private fun favourite(id: Long) = runBlocking { db.FavoriteDao().isContain(id) }

    /** Subjects listed and remembered, a row tap speaks, a row star moves the main screen's star. */
    @Test
    fun listTabShowsSubjectsSpeaksRowsAndStarsFollowTheMainScreen() {
        val main = startMain()
        assertEquals(31, rows(main).size)
        val spinner = list(main).requireView().find<Spinner>(R.id.spinnerSubject)
        // Subject 0 is all sentences, 1 is own sentences and 2 is favourites.
        assertEquals(listOf("전체", "내 문장", "즐겨찾기 문장"), (0 until spinner.count).map { spinner.getItemAtPosition(it) })

        row(main, 2).find<View>(R.id.cardview).performClick()
        // onInit(SUCCESS) is delivered by hand so the row's text gets spoken.
        ShadowTextToSpeech.getLastTextToSpeechInstance()!!.let { shadowOf(it).onInitListener.onInit(TextToSpeech.SUCCESS) }
        waitUntil { ShadowTextToSpeech.getLastTextToSpeechInstance()?.let { shadowOf(it).lastSpokenText } == rows(main)[2].sentence }
        assertTrue(snackbars(main.window.decorView).contains(rows(main)[2].sentence))

        val current = JHPreference.getCurrentSentence()!!
        // Finds the current sentence's row in the list, so its star mirrors the main screen's
        // star.
        val position = rows(main).indexOfFirst { it._id == current._id }
        // Three taps alternate add, remove, add, and the main star follows each one.
        star(main, position).performClick()
        waitUntil { favourite(current._id) == "1" && starOf(main.binding.btnFavorite) == R.drawable.star_on }
        star(main, position).performClick()
        waitUntil { favourite(current._id) == null && starOf(main.binding.btnFavorite) == R.drawable.star_white }
        star(main, position).performClick()
        waitUntil { favourite(current._id) == "1" && starOf(main.binding.btnFavorite) == R.drawable.star_on }

        // Subject 2 holds only the sentence starred above.
        selectSubject(main, 2, 1)
        assertEquals(current._id, rows(main)[0]._id)
        assertEquals("즐겨찾기 문장", JHPreference.favoriteSubject)
        // A new activity restores the subject from JHPreference.favoriteSubject: the spinner is at
        // 2 and one row shows.
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { list(again).mSentenceListAdapter.itemCount == 1 }
        assertEquals(2, list(again).requireView().find<Spinner>(R.id.spinnerSubject).selectedItemPosition)
    }

    /** Row star: a plain row adds a favourite and keeps the row; a favourite row removes it, and leaves the favourites list. */
    @Test
    fun rowStarAddsThenRemovesAndTheFavouriteListDropsTheRow() {
        val main = startMain()
        val (first, second) = rows(main)
        star(main, 0).performClick()
        waitUntil { starOf(star(main, 0)) == R.drawable.star_on }
        // A favourite added from a row gets the favourites subject name as its category.
        assertEquals("즐겨찾기 문장", runBlocking { db.FavoriteDao().getAllFavorite() }.single().category_id)
        assertTrue(snackbars(main.window.decorView).contains("즐겨찾기에 추가되었습니다."))

        star(main, 0).performClick()
        waitUntil { favourite(first._id) == null && starOf(star(main, 0)) == R.drawable.star }
        // Outside the favourites subject, removing a favourite keeps the row in place.
        assertEquals(first._id, rows(main)[0]._id)
        assertTrue(snackbars(main.window.decorView).contains("즐겨찾기에서 삭제되었습니다."))

        star(main, 0).performClick()
        star(main, 1).performClick()
        waitUntil { favourite(first._id) == "1" && favourite(second._id) == "1" }
        // In the favourites subject, row 0 is the first sentence.
        selectSubject(main, 2, 2)
        star(main, 0).run { performClick(); performClick() } // a double tap: the second lands on the leaving row
        // After the double tap, only the first sentence is no longer a favourite and one row is
        // left.
        waitUntil { favourite(first._id) == null && rows(main).size == 1 }
        assertEquals("1", favourite(second._id))
        star(main, 0).performClick()
        waitUntil { favourite(second._id) == null && rows(main).isEmpty() }
    }

    /** Paging: in each subject, scrolling to the end shows every row once, in order, and a fetch that adds nothing ends paging. */
    @Test
    fun scrollingShowsEveryRowOnceInEachSubjectThenStops() {
        // 210 own sentences, each also a favourite with category 내 문장. The ids are kept in insert
        // order.
        val own = runBlocking {
            (1..210).map { n ->
                db.SentenceDao().insertSentence(SentenceDto("내 문장", "Sentence $n", "문장 $n"))
                    .also { db.FavoriteDao().insertFavorite(FavoriteDto(it, "내 문장")) }
            }
        }
        val main = startMain()
        val fragment = list(main)
        // Scrolls to the last loaded row until isEnd is set, waiting each time for more rows or
        // the end, then returns the ids in list order.
        fun scrolledToEnd(): List<Long> {
            while (!fragment.isEnd) {
                val size = rows(main).size
                row(main, size - 1)
                waitUntil { fragment.isEnd || rows(main).size > size }
            }
            return rows(main).map { it._id }
        }
        // The first page holds 200 of the 31 + 210 = 241 rows.
        assertEquals(200, rows(main).size)
        // All 241 rows appear once each, in getAllSentence order.
        assertEquals(db.SentenceDao().getAllSentence().map { it._id }, scrolledToEnd())
        // The own subject shows all 210 rows before any scrolling.
        selectSubject(main, 1, 210)
        assertEquals(own, scrolledToEnd())
        // The favourites subject starts with 40 rows and pages up to the same 210 ids in insert
        // order.
        selectSubject(main, 2, 40)
        assertEquals(own, scrolledToEnd())
        // Scrolling to the top and back to the end after isEnd fetches nothing, so pagingOffset
        // does not move.
        val offset = fragment.pagingOffset
        row(main, 0)
        row(main, rows(main).size - 1)
        assertEquals(offset, fragment.pagingOffset)

        // Going back to subject 0 clears isEnd and loads a first page of 200 again.
        selectSubject(main, 0, 200)
        assertFalse(fragment.isEnd)
    }

    /** An empty sentence is refused; a filled one becomes 내 문장 plus favourite, joins the list, clears the fields. */
    @Test
    fun inputSavesOwnSentenceAndRefusesAnEmptyOne() {
        val main = startMain()
        main.binding.viewPager.currentItem = 1
        val input = (main.viewPagerAdapter.getItem(1) as FrInputSentence).binding
        waitUntil { input.sampleSentence.text.isNotEmpty() }
        // The sample shown must be one of the stored samples, and its example sentence and
        // translation fill the other fields.
        val sample = runBlocking { db.SampleDao().getAllSample() }.single { it.sentence == input.sampleSentence.text.toString() }
        assertEquals(sample.example_sentence, input.sampleExSentence.text.toString())
        assertEquals(sample.example_translation, input.sampleExTranslation.text.toString())

        // With empty fields, the refusal message shows and no own sentence is stored.
        input.inputBtn.performClick()
        waitUntil { snackbars(main.window.decorView).contains("영어 문장을 입력해주세요.") }
        assertTrue(runBlocking { db.SentenceDao().getSentenceWithCategory("내 문장") }.isEmpty())

        input.sentence.setText("I made this one.")
        input.translation.setText("내가 만든 문장.")
        // The sample is cleared so its refill can show that the save finished.
        input.sampleSentence.text = ""
        input.inputBtn.performClick()
        waitUntil { rows(main).any { it.sentence == "I made this one." } && input.sampleSentence.text.isNotEmpty() }
        val own = rows(main).single { it.sentence == "I made this one." }
        assertEquals("내 문장", own.category_id)
        assertEquals("내가 만든 문장.", own.translation)
        // The saved sentence also gets a favourite row with category 내 문장.
        assertEquals("내 문장", runBlocking { db.FavoriteDao().getAllFavorite() }.single { it.sentence_id == own._id }.category_id)
        assertEquals("", input.sentence.text.toString())
        assertEquals("", input.translation.text.toString())
        assertTrue(snackbars(main.window.decorView).contains("새 문장이 입력되었습니다."))
    }

    /** An own row's edit opens the editor with its text; OK saves, delete removes it and its favourite, the list drops it. */
    @Test
    fun editOpensFromOwnRowSavesAndDeletes() {
        // Inserts one own sentence with its favourite before the screen starts.
        val id = runBlocking {
            db.SentenceDao().insertSentence(SentenceDto("내 문장", "My old line.", "내 옛 문장")).also {
                db.FavoriteDao().insertFavorite(FavoriteDto(it, "내 문장"))
            }
        }
        val main = startMain()
        selectSubject(main, 1, 1)
        val view = row(main, 0)
        // Own rows hide the star and show the edit button.
        assertEquals(View.GONE, view.find<View>(R.id.btnFavorite).visibility)
        assertEquals(View.VISIBLE, view.find<View>(R.id.btnEdit).visibility)
        view.find<View>(R.id.btnEdit).performClick()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(UpdateSentenceActivity::class.java.name, opened.component!!.className)

        // The editor is built from the intent the edit button started.
        val edit = Robolectric.buildActivity(UpdateSentenceActivity::class.java, opened).setup().get()
        waitUntil { edit.binding.sentenceTxt.text.toString() == "My old line." }
        assertEquals("내 옛 문장", edit.binding.translationTxt.text.toString())
        edit.binding.sentenceTxt.setText("My new line.")
        edit.binding.sentenceOk.performClick()
        waitUntil { edit.isFinishing }
        assertEquals("My new line.", runBlocking { db.SentenceDao().getSentenceWithId(id) }!!.sentence)

        // A second editor built from the same intent tests delete.
        val delete = Robolectric.buildActivity(UpdateSentenceActivity::class.java, opened).setup().get()
        waitUntil { delete.binding.sentenceTxt.text.isNotEmpty() }
        delete.binding.sentenceDelete.performClick()
        // Waits for the editor to finish and for the list to drop the deleted row.
        waitUntil { delete.isFinishing && rows(main).isEmpty() }
        assertNull(runBlocking { db.SentenceDao().getSentenceWithId(id) })
        // Deleting the sentence also removed its favourite.
        assertNull(favourite(id))
    }
}
