/*
 * Drives the board list, detail, write and reply screens under Robolectric against the in-process
 * server, checking both what the screens show and what the server stores. Tests put posts and
 * replies on the server through its HTTP API (api, post, reply) and open screens with start or
 * detail. They then press buttons and dialog rows with click and clickItem, each of which runs the
 * main looper afterwards. The server outlives each test, so rows from earlier tests remain; tests
 * match rows by the run prefix rather than by absolute counts, except where only their own rows
 * can be the newest.
 */
package telmelix.net.talkenglish

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.Parcel
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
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
import org.robolectric.shadows.ShadowToast
import telmelix.net.talkenglish.activity.board.BoardActivity
import telmelix.net.talkenglish.activity.board.BoardListAdapter
import telmelix.net.talkenglish.activity.board.DetailBoardActivity
import telmelix.net.talkenglish.activity.board.DetailBoardListAdapter
import telmelix.net.talkenglish.activity.board.WriteActivity
import telmelix.net.talkenglish.common.JHPreference
import telmelix.net.talkenglish.db.RoomDB
import telmelix.net.talkenglish.db.entity.ReportUserDto
import telmelix.net.talkenglish.net.model.BoardReplyVo
import telmelix.net.talkenglish.net.model.BoardVo
import telmelix.net.talkenglish.net.model.ResBoard
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class BoardTest : AppTest() {
    /**
     * JUnit makes a new instance per test, so each test gets its own prefix for titles, authors
     * and messages.
     */
    private val run = "r" + System.nanoTime()
    /**
     * This is the default author of posts and replies made here; it differs from
     * JHPreference.uuid, so the app treats these as another user's.
     */
    private val other = "other-author-$run"

    /** Decline closes, agree is stored; 20 newest first, next page at the end, pull → page 1; hidden authors out; write; reload on return. */
    @Test
    fun boardListAgreesPagesRefreshesFiltersAndWrites() {
        val declined = start<BoardActivity>()
        click(dialog(declined, "DIALOG_BOARD_USE_AGREE"), R.id.btnNegative)
        assertTrue(declined.isFinishing)
        assertFalse(JHPreference.isBoardUseAgree)

        val hidden = "hidden-author-$run"
        // The hidden author is stored before the board opens, so its filter applies from the first
        // page on.
        runBlocking { RoomDB.invoke().ReportUserDao().insertReportUser(ReportUserDto(hidden)) }
        post("$run-hidden", hidden)
        // Posted last, these are the newest rows on the server, so the first page of 20 is posts
        // 25 down to 6, which is takeLast(20) reversed.
        val seeded = (1..25).map { post("$run-$it") }
        val controller = Robolectric.buildActivity(BoardActivity::class.java).setup()
        val board = controller.get()
        click(dialog(board, "DIALOG_BOARD_USE_AGREE"), R.id.btnPositive)
        assertTrue(JHPreference.isBoardUseAgree)
        val rv = board.v<RecyclerView>(R.id.rvBoard)
        val adapter = rv.adapter as BoardListAdapter
        waitUntil { adapter.itemCount == 20 }
        assertEquals(seeded.takeLast(20).reversed().map { it._id }, adapter.myDataset.map { it._id })

        // Bringing the last of 20 rows into view asks for page two. That page holds posts 5 to 1,
        // the hidden post and older rows from earlier tests, so only presence, order and the
        // filter are checked.
        rv.scrollToPosition(19)
        waitUntil { adapter.myDataset.any { it._id == seeded[0]._id } }
        assertEquals(adapter.myDataset.sortedByDescending { it._id }, adapter.myDataset)
        assertTrue(adapter.myDataset.none { it.author == hidden })

        // This calls the refresh listener directly; the list must go back to one page of 20 with
        // the newest post first.
        pull(board.v(R.id.slList))
        waitUntil { adapter.itemCount == 20 && adapter.myDataset[0]._id == seeded.last()._id }

        board.v<View>(R.id.btnInput).performClick()
        assertEquals(WriteActivity::class.java.name, shadowOf(board).nextStartedActivity.component!!.className)
        val written = post("$run-new")
        // The write screen itself is not run; a post made over HTTP plus a pause and resume
        // replace coming back from it, and the resume must reload page one.
        controller.pause().resume()
        waitUntil { adapter.itemCount == 20 && adapter.myDataset[0]._id == written._id }
    }

    /** Empty fields refused; a new post is stored and the screen closes; edit prefilled, stored, returned; delete confirmed. */
    @Test
    fun writeRefusesEmptyThenAddsEditsAndDeletes() {
        val add = start<WriteActivity>()
        val send = add.v<View>(R.id.btnSend)
        send.performClick()
        assertEquals("내용을 입력해주세요.", ShadowToast.getTextOfLatestToast())
        add.v<EditText>(R.id.etTitle).setText("$run-title")
        // An empty title and an empty message give the same toast; reset clears the first toast so
        // the second assertion sees a new one.
        ShadowToast.reset()
        send.performClick()
        assertEquals("내용을 입력해주세요.", ShadowToast.getTextOfLatestToast())
        // The refused sends must not have reached the server.
        assertTrue(server.posts().none { it["title"] == "$run-title" })
        add.v<EditText>(R.id.etMessage).setText("$run-message")
        send.performClick()
        waitUntil { add.isFinishing }
        val stored = server.posts().single { it["title"] == "$run-title" }
        // The author sent is the device's own uuid.
        assertEquals(listOf("$run-message", JHPreference.uuid), listOf(stored["message"], stored["author"]))

        // A Gson round trip turns the server row into the BoardVo that the screens pass between
        // them.
        val vo = Gson().fromJson(Gson().toJson(stored), BoardVo::class.java)
        // A boardVo extra opens the write screen on that post, with its fields prefilled.
        val edit = start<WriteActivity>(Intent().putExtra("boardVo", vo))
        assertEquals(listOf("$run-title", "$run-message"), listOf(edit.text(R.id.etTitle), edit.text(R.id.etMessage)))
        edit.v<EditText>(R.id.etTitle).setText("$run-edited")
        edit.v<View>(R.id.btnSend).performClick()
        waitUntil { edit.isFinishing }
        assertEquals("$run-edited", server.posts().single { it["_id"] == vo._id }["title"])
        // An edit ends with RESULT_OK and the changed BoardVo, while a delete ends with RESULT_OK
        // and no intent; that difference is how the detail tells the two apart.
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        assertEquals("$run-edited", shadowOf(edit).resultIntent.getParcelableExtra<BoardVo>("boardVo")!!.title)

        val delete = start<WriteActivity>(Intent().putExtra("boardVo", vo))
        // On an existing post, btnMethod1 asks for deletion through the delete_confirm dialog.
        delete.v<View>(R.id.btnMethod1).performClick()
        click(dialog(delete, "delete_confirm"), R.id.btnDelete)
        waitUntil { delete.isFinishing }
        assertTrue(server.posts().none { it["_id"] == vo._id })
        assertEquals(Activity.RESULT_OK, shadowOf(delete).resultCode)
        assertNull(shadowOf(delete).resultIntent)
    }

    /** The post and its counts shown, the view counted on the server, edit only on an own post; edited → reload, deleted → close. */
    @Test
    fun detailShowsPostCountsViewAndOwnPostEditing() {
        val others = post("$run-others")
        val otherDetail = detail(others)
        assertEquals(View.GONE, otherDetail.v<View>(R.id.btnMethod1).visibility)
        assertEquals("$run-others", otherDetail.text(R.id.tvTitle))
        assertEquals("m-$run-others", otherDetail.text(R.id.tvMessage))
        // The screen shows one view at once, but the server's count becomes 1 only after the app's
        // request lands, hence the wait.
        assertEquals("1", otherDetail.text(R.id.tvViewCount))
        waitUntil { viewCount(others) == 1 }

        // The post is written with the device uuid as author, so the detail offers the edit
        // button.
        val mine = post("$run-mine", JHPreference.uuid)
        val detail = detail(mine)
        assertEquals(View.VISIBLE, detail.v<View>(R.id.btnMethod1).visibility)
        detail.v<View>(R.id.btnMethod1).performClick()
        // The for-result intent is kept and handed to a real WriteActivity, and that activity's
        // result is fed back to the detail through receiveResult.
        val started = shadowOf(detail).nextStartedActivityForResult.intent
        assertEquals(WriteActivity::class.java.name, started.component!!.className)
        assertEquals(mine._id, started.getParcelableExtra<BoardVo>("boardVo")!!._id)

        val write = start<WriteActivity>(started)
        write.v<EditText>(R.id.etTitle).setText("$run-changed")
        write.v<View>(R.id.btnSend).performClick()
        waitUntil { write.isFinishing }
        shadowOf(detail).receiveResult(started, shadowOf(write).resultCode, shadowOf(write).resultIntent)
        // A result that carries a BoardVo makes the detail reload and stay open.
        waitUntil { detail.text(R.id.tvTitle) == "$run-changed" }
        assertFalse(detail.isFinishing)

        // RESULT_OK with no intent is the delete answer, so the detail closes.
        shadowOf(detail).receiveResult(started, Activity.RESULT_OK, null)
        assertTrue(detail.isFinishing)
    }

    /** Send refuses empty, stores, clears and reloads; own replies edit (prefilled) and delete; others' offer report only. */
    @Test
    fun repliesSendEditAndDelete() {
        val board = post("$run-replies")
        // One reply by another author exists before the detail opens, so the first page has
        // exactly one row.
        reply(board, "$run-theirs")
        val detail = detail(board)
        val adapter = replies(detail)
        waitUntil { adapter.itemCount == 1 }
        val input = detail.v<EditText>(R.id.etReply)
        detail.v<View>(R.id.btnReplySend).performClick()
        assertEquals("내용을 입력해주세요.", ShadowToast.getTextOfLatestToast())
        input.setText("$run-mine")
        detail.v<View>(R.id.btnReplySend).performClick()
        // Both the row count and the count label must reach 2 after the send's reload.
        waitUntil { adapter.itemCount == 2 && detail.text(R.id.tvReplyCount) == "2" }
        assertEquals("", input.text.toString())
        assertEquals(JHPreference.uuid, server.replies().single { it["message"] == "$run-mine" }["author"])

        // Replies run oldest first, so row 0 is the other author's reply and row 1 is this
        // device's.
        val theirs = row(detail, 0)
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(theirs.btnEdit.visibility, theirs.btnReplyReport.visibility))
        val mine = row(detail, 1)
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(mine.btnEdit.visibility, mine.btnReplyReport.visibility))
        mine.btnEdit.performClick()
        // The edit button opens a select dialog; its clUpdate row opens a message dialog prefilled
        // with the reply text.
        click(dialog(detail, "DIALOG_EDIT_SELECT"), R.id.clUpdate)
        val editDialog = dialog(detail, "DIALOG_EDIT_MESSAGE")
        val field = editDialog.requireDialog().findViewById<EditText>(R.id.etEditReply)!!
        assertEquals("$run-mine", field.text.toString())
        field.setText("$run-edited")
        click(editDialog, R.id.btnOk)
        waitUntil { adapter.itemCount == 2 && adapter.getItem(1).message == "$run-edited" }
        assertEquals("$run-edited", server.replies().single { it["author"] == JHPreference.uuid && it["boardId"] == board._id }["message"])

        // row() scrolls, idles and fetches the holder again instead of keeping the one from before
        // the reload.
        row(detail, 1).btnEdit.performClick()
        click(dialog(detail, "DIALOG_EDIT_SELECT"), R.id.clDelete)
        waitUntil { adapter.itemCount == 1 && detail.text(R.id.tvReplyCount) == "1" }
        assertTrue(server.replies().none { it["boardId"] == board._id && it["author"] == JHPreference.uuid })
    }

    /** Report answers with its toast; hide (post or reply) stores the author, closes the detail, and their posts and replies are left out. */
    @Test
    fun reportToastsAndHideFiltersTheAuthor() {
        // Setting this first lets the board open without the agreement dialog.
        JHPreference.isBoardUseAgree = true
        val theirs = post("$run-theirs")
        val detail = detail(theirs)
        detail.v<View>(R.id.btnMore).performClick()
        // The report entry only shows a toast and leaves the detail open; the hide entry stores
        // the author and closes the detail.
        clickItem(dialog(detail, "DIALOG_REPORT"), "게시물/회원 신고하기")
        assertEquals("게시물 확인 후 처리하겠습니다.", ShadowToast.getTextOfLatestToast())
        assertFalse(detail.isFinishing)
        detail.v<View>(R.id.btnMore).performClick()
        clickItem(dialog(detail, "DIALOG_REPORT"), "이 회원의 글 모두 숨기기")
        assertTrue(detail.isFinishing)
        // The stored author is polled rather than read once, because the write need not be
        // finished when the detail closes.
        waitUntil { isHidden(other) }
        val board = start<BoardActivity>()
        val list = board.v<RecyclerView>(R.id.rvBoard).adapter as BoardListAdapter
        waitUntil { list.itemCount > 0 }
        assertTrue(list.myDataset.none { it.author == other })

        val replier = "replier-$run"
        // The host post's author is neither the replier nor the kept author, so hiding the replier
        // removes one reply and leaves the post.
        val host = post("$run-host", "host-author-$run")
        reply(host, "$run-a", replier)
        reply(host, "$run-b", "kept-author-$run")
        val hostDetail = detail(host)
        waitUntil { replies(hostDetail).itemCount == 2 }
        row(hostDetail, 0).btnReplyReport.performClick()
        clickItem(dialog(hostDetail, "DIALOG_REPLY_REPORT"), "이 회원의 글 모두 숨기기")
        assertTrue(hostDetail.isFinishing)
        waitUntil { isHidden(replier) }
        // A fresh detail is opened because the old one closed; its list must leave out the hidden
        // replier's reply.
        val shown = replies(detail(host))
        waitUntil { shown.itemCount == 1 }
        assertEquals("kept-author-$run", shown.getItem(0).author)
    }

    /** Paging trigger: a full page of replies asks for the next one at the end; pull refresh goes back to page 1. */
    @Test
    fun replyListPagesAtAFullPageAndPullRefreshReturnsToPageOne() {
        // 25 replies against a page of 20 means the first page shows replies 1 to 20, and reaching
        // row 19 loads 21 to 25.
        val board = post("$run-many")
        (1..25).forEach { reply(board, "$run-$it") }
        val detail = detail(board)
        val rv = detail.v<RecyclerView>(R.id.rvBoardReply)
        val adapter = rv.adapter as DetailBoardListAdapter
        waitUntil { adapter.itemCount == 20 }
        rv.scrollToPosition(19)
        waitUntil { adapter.itemCount == 25 }
        assertEquals((1..25).map { "$run-$it" }, (0 until 25).map { adapter.getItem(it).message })
        pull(detail.v(R.id.slList))
        // After the pull the list is back on page one: 20 rows starting with the first reply.
        waitUntil { adapter.itemCount == 20 && adapter.getItem(0).message == "$run-1" }
    }

    /** Scroll events at the end while a page still loads ask for that page once; the next end asks for the next page (board and replies). */
    @Test
    fun scrollingAtTheEndWhileAPageLoadsFetchesItOnce() {
        JHPreference.isBoardUseAgree = true
        // 45 posts and 45 replies give pages of 20, 20 and 5 in each list.
        val host = post("$run-host")
        (1..45).forEach { reply(host, "$run-$it") }
        // The posts are reversed because the board lists newest first, while replies come oldest
        // first.
        val posts = (1..45).map { post("$run-$it") }.reversed()
        val boards = start<BoardActivity>().v<RecyclerView>(R.id.rvBoard)
        val replyRows = detail(host).v<RecyclerView>(R.id.rvBoardReply)
        val boardIds = { (boards.adapter as BoardListAdapter).myDataset.map { it._id } }
        val replyTexts = { (replyRows.adapter as DetailBoardListAdapter).run { (0 until itemCount).map { getItem(it).message } } }
        // Each list runs the same checks, using its RecyclerView, a reader for the rows it shows
        // and its expected full order.
        for ((rv, shown, all) in listOf(Triple(boards, boardIds, posts.map { it._id }),
                Triple(replyRows, replyTexts, (1..45).map { "$run-$it" }))) {
            waitUntil { rv.adapter!!.itemCount == 20 }
            // This jumps to the end, which asks for page two.
            rv.scrollBy(0, 100000)
            // Four more scroll events arrive at the end while page two loads; each must be
            // ignored, or page two would arrive more than once.
            repeat(2) { rv.scrollBy(0, -1); rv.scrollBy(0, 1) }
            waitUntil { rv.adapter!!.itemCount >= 40 }
            // The extra time lets any duplicate answer arrive before the rows are compared;
            // exactly 40 rows in order means page two came once.
            Thread.sleep(300)
            idle()
            assertEquals(all.take(40), shown())
            // The next end asks for page three, which brings the last 5 rows.
            rv.scrollBy(0, 100000)
            waitUntil { rv.adapter!!.itemCount >= 45 }
            // take(45) is used because the board's third page can also hold older posts from
            // earlier tests.
            assertEquals(all, shown().take(45))
        }
    }

    /** A loaded page reaches the board and reply lists on the main thread: their rows change only there, with the notify. */
    @Test
    fun loadedRowsChangeTheListsOnlyOnTheMainThread() {
        JHPreference.isBoardUseAgree = true
        val host = post("$run-host")
        reply(host, "$run-first")
        val boards = start<BoardActivity>().v<RecyclerView>(R.id.rvBoard).adapter as BoardListAdapter
        val replyList = replies(detail(host))
        // Both first pages are in before the test hands rows over, so no page load clears them.
        waitUntil { boards.itemCount > 0 && replyList.itemCount == 1 }
        val rows = boards.itemCount
        // insetData is called straight from the test, and the counts must not move until the main
        // looper runs, which sleeping alone does not do.
        boards.insetData(listOf(host.copy(_id = "f$run")))
        replyList.insetData(listOf(BoardReplyVo("r$run", "m", other, "n", host._id)))
        Thread.sleep(300)
        assertEquals(listOf(rows, 1), listOf(boards.itemCount, replyList.itemCount))
        // waitUntil idles the looper, and only then do both lists gain their new row.
        waitUntil { boards.itemCount == rows + 1 && replyList.itemCount == 2 }
    }

    /** An insert, update or delete the server answers with an error status shows the failure and keeps the screen. */
    @Test
    fun writeShowsTheFailureWhenTheServerRefuses() {
        // The post is the device's own, so both edit and delete apply to it.
        val vo = post("$run-kept", JHPreference.uuid)
        // Both screens open while the server still answers; only their sends go to the refusing
        // path.
        val add = start<WriteActivity>()
        val edit = start<WriteActivity>(Intent().putExtra("boardVo", vo))
        whileServerRefuses {
            for (screen in listOf(add, edit)) {
                screen.v<EditText>(R.id.etTitle).setText("$run-refused")
                screen.v<EditText>(R.id.etMessage).setText("m")
                ShadowToast.reset()
                screen.v<View>(R.id.btnSend).performClick()
                waitUntil { ShadowToast.getTextOfLatestToast() == "입력에 실패하였습니다." }
                assertFalse(screen.isFinishing)
            }
            edit.v<View>(R.id.btnMethod1).performClick()
            click(dialog(edit, "delete_confirm"), R.id.btnDelete)
            waitUntil { ShadowToast.getTextOfLatestToast() == "삭제에 실패 하였습니다." }
            assertFalse(edit.isFinishing)
        }
        // None of the refused calls changed the stored title.
        assertEquals("$run-kept", server.posts().single { it["_id"] == vo._id }["title"])
    }

    /** A reply edit or delete the server answers with an error status shows the failure toast. */
    @Test
    fun replyEditAndDeleteShowTheFailureWhenTheServerRefuses() {
        val board = post("$run-refused-replies")
        reply(board, "$run-mine", JHPreference.uuid)
        val detail = detail(board)
        waitUntil { replies(detail).itemCount == 1 }
        whileServerRefuses {
            row(detail, 0).btnEdit.performClick()
            click(dialog(detail, "DIALOG_EDIT_SELECT"), R.id.clUpdate)
            // Pressing OK with the prefilled text unchanged still sends an update, which the
            // server refuses.
            click(dialog(detail, "DIALOG_EDIT_MESSAGE"), R.id.btnOk)
            // The test expects the same toast text for a refused edit as for a refused delete.
            waitUntil { ShadowToast.getTextOfLatestToast() == "삭제되지 않았습니다." }
            ShadowToast.reset()
            row(detail, 0).btnEdit.performClick()
            click(dialog(detail, "DIALOG_EDIT_SELECT"), R.id.clDelete)
            waitUntil { ShadowToast.getTextOfLatestToast() == "삭제되지 않았습니다." }
        }
        assertEquals("$run-mine", server.replies().single { it["boardId"] == board._id }["message"])
    }

    /** A post deleted by its author while it is open: a reload keeps what the detail shows. */
    @Test
    fun reloadOfAPostDeletedMeanwhileKeepsTheDetail() {
        val vo = post("$run-gone")
        val detail = detail(vo)
        // The post is deleted over HTTP as its author, outside the app, while the detail is open.
        val c = URL("http://127.0.0.1:${server.port()}/api/talkenglish/board?author=$other&_id=${vo._id}").openConnection() as HttpURLConnection
        c.requestMethod = "DELETE"
        assertEquals(200, c.responseCode)
        detail.onRefreshBoard { }
        // About 500 ms of idling and sleeping gives the reload's answer time to come back.
        repeat(25) { idle(); Thread.sleep(20) }
        assertEquals("$run-gone", detail.text(R.id.tvTitle))
    }

    /** BoardVo and BoardReplyVo cross activities in a Parcel: every field comes back. */
    @Test
    fun boardAndReplyParcelsRoundTrip() {
        val vo = BoardVo("id1", "t", "m", "author12", "nick", "cat", 3, 4, 5, 6, "2024-01-02T03:04:05.000Z")
        val reply = BoardReplyVo("r1", "msg", "author34", "nick", "id1", 7, 8, "2024-02-03T04:05:06.000Z", true)
        // The third value checks isMine as false, after the plain reply checks it as true.
        for (value in listOf(vo, reply, reply.copy(isMine = false))) {
            // The value is written inside an Intent's extras and the parcel is rewound, so reading
            // starts at offset 0 as a receiving process would.
            val parcel = Parcel.obtain().apply { Intent().putExtra("v", value).writeToParcel(this, 0); setDataPosition(0) }
            // The extras need the app's class loader to rebuild its Parcelable types.
            val back = Intent.CREATOR.createFromParcel(parcel).apply { setExtrasClassLoader(value.javaClass.classLoader) }
            assertEquals(value, back.getParcelableExtra("v"))
        }
    }

    /** After the agreement is given, one back press closes the board. */
    @Test
    fun backClosesTheBoardOnceTheAgreementIsGiven() {
        val board = start<BoardActivity>()
        click(dialog(board, "DIALOG_BOARD_USE_AGREE"), R.id.btnPositive)
        board.onBackPressed()
        assertTrue(board.isFinishing)
    }

    private inline fun <reified T : View> Activity.v(id: Int): T = findViewById<T>(id)!!
    private fun Activity.text(id: Int) = v<TextView>(id).text.toString()

    /**
     * setup takes the activity through create, start, resume and visible; the idle that follows
     * runs the tasks those steps posted.
     */
    private inline fun <reified T : Activity> start(intent: Intent = Intent()): T =
        Robolectric.buildActivity(T::class.java, intent).setup().get().also { idle() }

    /**
     * isContain answers "1" for an author that is stored.
     */
    private fun isHidden(author: String) = runBlocking { RoomDB.invoke().ReportUserDao().isContain(author) } == "1"

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun detail(vo: BoardVo): DetailBoardActivity =
        start<DetailBoardActivity>(Intent().putExtra("boardVo", vo))

    private fun replies(detail: DetailBoardActivity) = detail.v<RecyclerView>(R.id.rvBoardReply).adapter as DetailBoardListAdapter

    private fun row(detail: DetailBoardActivity, position: Int): telmelix.net.talkenglish.databinding.ItemsBoardReplyListBinding {
        val rv = detail.v<RecyclerView>(R.id.rvBoardReply)
        rv.scrollToPosition(position)
        // Scrolling and then idling binds the holder for that position before it is read.
        idle()
        return (rv.findViewHolderForAdapterPosition(position) as DetailBoardListAdapter.ItemHolder).binding
    }

    /**
     * Idling first commits pending fragment transactions; the cast fails if no fragment has that
     * tag.
     */
    private fun dialog(activity: FragmentActivity, tag: String): DialogFragment =
        idle().let { activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment }

    private fun click(dialog: DialogFragment, id: Int) = dialog.requireDialog().findViewById<View>(id)!!.performClick().also { idle() }

    private fun clickItem(dialog: DialogFragment, text: String) {
        // Only rows laid out as children are searched, and single fails unless exactly one row has
        // that text.
        val list = dialog.requireDialog().findViewById<RecyclerView>(R.id.rvList)!!
        (0 until list.childCount).map { list.getChildAt(it) }.single { it.findViewById<TextView>(R.id.textView1)!!.text == text }.performClick()
        idle()
    }

    /** The end of a pull gesture: SwipeRefreshLayout calls the screen's refresh listener. */
    private fun pull(layout: SwipeRefreshLayout) {
        // This reads the private mListener field by reflection; the layout's own refreshing state
        // is left untouched.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /** Seeds the stand-in server through its HTTP API. */
    private fun api(path: String, form: String): String {
        val c = URL("http://127.0.0.1:${server.port()}/api/talkenglish$path").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        // The body is not URL-encoded, so values must avoid &, =, + and spaces; the run prefix and
        // titles here use only letters, digits and hyphens.
        c.outputStream.use { it.write(form.toByteArray()) }
        // Reading inputStream throws on an error status, so a refused request fails the test.
        return c.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
    }

    /**
     * The server answers with a ResBoard whose first board is the stored post, including its new
     * _id.
     */
    private fun post(title: String, author: String = other): BoardVo = Gson().fromJson(
        api("/board", "title=$title&message=m-$title&author=$author&category=&nickName=n"), ResBoard::class.java).board[0]

    private fun reply(board: BoardVo, message: String, author: String = other) =
        api("/boardReply", "message=$message&author=$author&nickName=n&boardId=${board._id}")

    private fun viewCount(vo: BoardVo) = server.posts().single { it["_id"] == vo._id }["viewCount"]

    /** An author name shorter than eight characters is shown whole, in the detail and in the list. */
    @Test
    fun shortAuthorNameIsShownWhole() {
        JHPreference.isBoardUseAgree = true
        // Just posted, this is the board's newest row and so the list's first child.
        val short = post("$run-short", "kim")
        assertEquals("kim", detail(short).text(R.id.tvAuthor))
        val rv = start<BoardActivity>().v<RecyclerView>(R.id.rvBoard)
        waitUntil { (rv.adapter as BoardListAdapter).itemCount > 0 && rv.childCount > 0 }
        assertEquals("kim", rv.getChildAt(0).findViewById<TextView>(R.id.tvAuthor)!!.text.toString())
    }
}
