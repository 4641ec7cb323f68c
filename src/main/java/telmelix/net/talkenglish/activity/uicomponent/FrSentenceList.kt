/*
 * Shows sentences from a Room database in a paged RecyclerView, with a spinner that picks one
 * SENTENCE_MODE subject. Choosing a subject stores it in JHPreference and reloads the first page
 * through createDBDataList. Scrolling to the last item appends the next page through
 * addDBdataList. pagingOffset, isEnd and isLoading are shared across these calls so fetches do not
 * overlap and paging stops once a page adds nothing. Both fetch methods query on IO and hand their
 * rows to the adapter on Main. A broadcast receiver lives from onCreateView to onDestroyView and
 * adds or removes single rows by sentence id.
 */
package telmelix.net.talkenglish.activity.uicomponent

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import telmelix.net.talkenglish.R
import telmelix.net.talkenglish.activity.ListCompleteCallback
import telmelix.net.talkenglish.activity.MainActivity
import telmelix.net.talkenglish.adapter.SentenceListAdapter
import telmelix.net.talkenglish.common.JHPreference
import telmelix.net.talkenglish.common.LOG
import telmelix.net.talkenglish.common.SENTENCE_MODE
import telmelix.net.talkenglish.common.getSentenceMode
import telmelix.net.talkenglish.databinding.FragmentSentenceBinding
import telmelix.net.talkenglish.db.RoomDB
import telmelix.net.talkenglish.db.entity.SentenceDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Passed to SentenceListAdapter as its FavoriteSetListener, so favorite taps in the list come back
 * through viewFavoriteSet.
 */
class FrSentenceList : BaseFragment(), SentenceListAdapter.FavoriteSetListener {
    private lateinit var binding: FragmentSentenceBinding
    lateinit var mSentenceListAdapter: SentenceListAdapter
    /**
     * Offset passed to the DAO queries, 0 for the first page. Each fetch sets it for the next
     * page in the form its query reads: a row offset for 전체, the last _favorite_id for 내 문장,
     * and that id + 1 for 즐겨찾기 문장.
     */
    internal var pagingOffset: Int = 0
    /**
     * Becomes true only when a scroll fetch leaves the item count unchanged. It is reset only in
     * onItemSelected, not by createDBDataList itself.
     */
    internal var isEnd: Boolean = false
    /**
     * Set while a fetch runs, until its rows are in the adapter; scroll events start no fetch
     * meanwhile.
     */
    private var isLoading: Boolean = false

    private lateinit var mReceiver: BroadcastReceiver
    /**
     * Written by each fetch at the start of its IO work. The receiver reads it to tag rows added
     * by broadcast.
     */
    internal var sentenceMode: SENTENCE_MODE = SENTENCE_MODE.ALL_SENTENCE

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sentence, container, false)

        binding.recyclerView.layoutManager = LinearLayoutManager(getActivity())

        mSentenceListAdapter =
            SentenceListAdapter(requireContext(), binding.recyclerView, this)
        binding.recyclerView.adapter = mSentenceListAdapter

        // Each new view starts paging from the first page.
        pagingOffset = 0

        LOG.d("onCreateView sentencelist")

        // Spinner positions index this list, which follows the enum's declaration order, so
        // position maps back to a subject via list[position].
        val list = SENTENCE_MODE.values().map {
            it.subject
        }.toList()
        val spinnerAdapter = ArrayAdapter(
            binding.root.context,
            android.R.layout.simple_spinner_item,
            list
        )
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        //  스피너 객체
        binding.spinnerSubject.adapter = spinnerAdapter
        binding.spinnerSubject.setSelection(list.indexOf(JHPreference.favoriteSubject))


        binding.spinnerSubject.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Saving the subject here lets scroll fetches read the same mode through
                // JHPreference.favoriteSubject.getSentenceMode().
                JHPreference.favoriteSubject = list[position]

                LOG.d("onItemSelected", JHPreference.favoriteSubject)

                // isEnd must be cleared here, since createDBDataList resets only pagingOffset.
                // Otherwise a new subject could never page past its first page.
                pagingOffset = 0
                isEnd = false

                createDBDataList(JHPreference.favoriteSubject.getSentenceMode(), object :
                    ListCompleteCallback {
                    override fun onSuccess() {
                    }

                    override fun onError() {
                    }
                })
            }
        }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val ll = recyclerView.layoutManager as LinearLayoutManager
                // Captured by the callback below as the last index before the fetch. For example,
                // with 20 items i is 19; if itemCount is still 20 after the fetch, nothing was
                // appended.
                val i = mSentenceListAdapter.itemCount - 1
                // Fetches only when the final item is fully visible, more rows may exist and no
                // fetch is running.
                if (ll.findLastCompletelyVisibleItemPosition() == i && !isEnd && !isLoading) {
                    // The previous fetch has already set pagingOffset to the next page.
                    addDBdataList(JHPreference.favoriteSubject.getSentenceMode(), object :
                        ListCompleteCallback {
                        override fun onSuccess() {
                            LOG.d("addOnScrollListener", i, mSentenceListAdapter.itemCount)
                            // no new items were added, so there is nothing left to page
                            if (i == mSentenceListAdapter.itemCount - 1)
                                isEnd = true
                        }

                        override fun onError() {
                        }
                    })
                }
            }
        })

        getRecvIntent()

        return binding.root
    }

    /**
     * Registers for two actions, each carrying a Long "sentenceId" extra. Delete removes the row;
     * the other action appends the sentence loaded from the database.
     */
    private fun getRecvIntent() {
        // broadcast 할 액션 이름 추가
        val filter = IntentFilter()
        filter.addAction("talkenglish_sentence")
        filter.addAction("talkenglish_my_sentence_delete")

        mReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // -1 marks a missing extra; such broadcasts are dropped inside the coroutine.
                val sentenceId = intent.getLongExtra("sentenceId", -1)
                CoroutineScope(Dispatchers.IO).launch {
                    if (sentenceId == -1L) {
                        return@launch
                    }

                    // Deletion touches only the adapter, by id, with no database lookup. It is
                    // done on Main like every other adapter change.
                    if (intent.action == "talkenglish_my_sentence_delete") {
                        launch(Dispatchers.Main) {
                            mSentenceListAdapter.deleteItemForId(sentenceId)
                        }
                        return@launch
                    }

                    // The lookup runs on IO. A null result means no sentence has that id, and
                    // nothing is added.
                    val item = RoomDB.invoke().SentenceDao().getSentenceWithId(sentenceId) ?: return@launch

                    launch(Dispatchers.Main) {
                        // Appends at the end, so the inserted position is the new last index.
                        mSentenceListAdapter.listAdd(item, sentenceMode)
                        mSentenceListAdapter.notifyItemInserted(mSentenceListAdapter.itemCount - 1)
                    }
                }
            }
        }
        // Registered on every onCreateView, so each view has exactly one receiver that
        // onDestroyView removes.
        requireContext().registerReceiver(mReceiver, filter)
    }

    override fun onResume() {
        super.onResume()
        LOG.d("onResume sentencelist.name")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with registerReceiver in getRecvIntent, which each onCreateView runs.
        requireContext().unregisterReceiver(mReceiver)
    }

    /**
     * Requires the host activity to be MainActivity, which applies the favorite change for this
     * id.
     */
    override fun viewFavoriteSet(sentenceId: Long) {
        (getActivity() as MainActivity).favoriteSet(sentenceId)
    }

    /**
     * Appends the page at the current pagingOffset and moves the offset on to the page after it.
     * Queries run on IO; the rows are added, the adapter updated and the callback run on Main.
     */
    fun addDBdataList(subject: SENTENCE_MODE, listCompleteCallback: (ListCompleteCallback)) {
        LOG.d("createDBDataList addDBdataList")
        // Set on the calling thread before the coroutine starts, so a second scroll event cannot
        // begin another fetch meanwhile.
        isLoading = true

        CoroutineScope(Dispatchers.IO).launch {
            sentenceMode = subject
            val rows = mutableListOf<SentenceDto>()

            // For example, if the last favorite on this page has _id 42, the next page is read
            // from offset 43. On an empty page lastOrNull is null and the offset stays unchanged.
            if (subject == SENTENCE_MODE.FAVORITE_SENTENCE) {
                val favorites = RoomDB.invoke().FavoriteDao().getFavoriteWithOffset(pagingOffset)
                favorites.lastOrNull()?.let { pagingOffset = it._id.toInt() + 1 }

                for (fav in favorites) {
                    // Favorites whose sentence no longer exists are skipped, so a page can hold
                    // fewer rows than favorites.
                    val item = RoomDB.invoke().SentenceDao().getSentenceWithId(fav.sentence_id) ?: continue
                    rows.add(item)
                }
            } else if (subject == SENTENCE_MODE.MY_SENTENCE) {
                val favorites = RoomDB.invoke().FavoriteDao().getFavoriteWithCategoryAndOffset(
                    SENTENCE_MODE.MY_SENTENCE.subject,
                    pagingOffset
                )
                // Unlike the favorite branch, no +1 is added here. An empty page leaves the offset
                // where it was.
                favorites.lastOrNull()?.let { pagingOffset = it._id.toInt() }

                for (fav in favorites) {
                    val item = RoomDB.invoke().SentenceDao().getSentenceWithId(fav.sentence_id) ?: continue
                    rows.add(item)
                }
            } else {
                val items = RoomDB.invoke().SentenceDao().getSentenceWithOffset(pagingOffset)
                // For example, offset 0 with 30 rows returned moves the offset to 30 for the next
                // fetch.
                pagingOffset += items.size

                for (item in items) {
                    rows.add(item)
                }
            }

            launch(Dispatchers.Main) {
                rows.forEach { mSentenceListAdapter.listAdd(it, subject) }
                isLoading = false
                mSentenceListAdapter.update()
                // Runs after the rows are in the adapter, so the scroll callback's itemCount
                // comparison sees the appended rows.
                listCompleteCallback.onSuccess()
            }
        }
    }

    /**
     * Replaces the whole list with the first page of subject, using the same three query branches
     * as addDBdataList. Before the adapter exists it calls onError and starts no query.
     */
    fun createDBDataList(subject: SENTENCE_MODE, listCompleteCallback: (ListCompleteCallback)) {
        // Reset before the adapter check, so even the error path leaves the offset at 0.
        pagingOffset = 0

        // Guards calls that arrive before onCreateView has created the adapter.
        if (!this::mSentenceListAdapter.isInitialized) {
            listCompleteCallback.onError()
            return
        }

        // Blocks scroll fetches until the new first page is in place, so an append cannot mix with
        // the old list.
        isLoading = true

        CoroutineScope(Dispatchers.IO).launch {
            sentenceMode = subject
            val rows = mutableListOf<SentenceDto>()

            if (subject == SENTENCE_MODE.FAVORITE_SENTENCE) {
                val favorites = RoomDB.invoke().FavoriteDao().getFavoriteWithOffset(pagingOffset)
                favorites.lastOrNull()?.let { pagingOffset = it._id.toInt() + 1 }

                for (fav in favorites) {
                    val item = RoomDB.invoke().SentenceDao().getSentenceWithId(fav.sentence_id) ?: continue
                    rows.add(item)
                }
            } else if (subject == SENTENCE_MODE.MY_SENTENCE) {
                val favorites = RoomDB.invoke().FavoriteDao().getFavoriteWithCategoryAndOffset(
                    SENTENCE_MODE.MY_SENTENCE.subject,
                    pagingOffset
                )
                favorites.lastOrNull()?.let { pagingOffset = it._id.toInt() }

                for (fav in favorites) {
                    val item = RoomDB.invoke().SentenceDao().getSentenceWithId(fav.sentence_id) ?: continue
                    rows.add(item)
                }
            } else {
                val items = RoomDB.invoke().SentenceDao().getSentenceWithOffset(pagingOffset)
                pagingOffset += items.size

                for (item in items) {
                    rows.add(item)
                }
            }
            // The size counts only sentences found, which for favorite modes can be less than the
            // rows the favorites query returned.
            LOG.d("createDBDataList", rows.size)
            // The list is cleared and refilled on Main, where the RecyclerView reads it.
            launch(Dispatchers.Main) {
                mSentenceListAdapter.clear()
                rows.forEach { mSentenceListAdapter.listAdd(it, subject) }
                isLoading = false
                mSentenceListAdapter.update()
                listCompleteCallback.onSuccess()
            }
        }
    }

    /**
     * Does nothing before onCreateView has created the adapter; after that it redraws the current
     * list without querying.
     */
    fun update() {
        if (!this::mSentenceListAdapter.isInitialized)
            return

        mSentenceListAdapter.update()
    }

    /**
     * Only the sentence's _id reaches the adapter. Like update, it is a no-op before the adapter
     * exists.
     */
    fun favoriteUpdate(sentence: SentenceDto) {
        if (!this::mSentenceListAdapter.isInitialized)
            return

        mSentenceListAdapter.favoriteUpdate(sentence._id)
    }
}
