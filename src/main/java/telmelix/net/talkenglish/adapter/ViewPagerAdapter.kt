/*
 * Serves three fragments, created once in init, to a pager, with a page title at the same index
 * for each. The page count follows the fragment list.
 */
package telmelix.net.talkenglish.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import telmelix.net.talkenglish.activity.uicomponent.FrInputSentence
import telmelix.net.talkenglish.activity.uicomponent.FrSentenceList
import telmelix.net.talkenglish.activity.uicomponent.FrSettings

/**
 * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen is resumed; the others stay
 * started.
 */
class ViewPagerAdapter(
    fm: FragmentManager
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    var fragments: MutableList<Fragment> = mutableListOf()
    /**
     * getPageTitle reads this array by page position, so each fragment added needs a title, or the
     * lookup runs out of bounds.
     */
    var titles = arrayOf("문장목록", "문장입력", "설정")

    init {
        fragments.add(FrSentenceList())
        fragments.add(FrInputSentence())
        fragments.add(FrSettings())
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }
}
