/*
 * Shows a changed notice, or else shows the help screen once, with both recorded in JHPreference.
 */
package telmelix.net.talkenglish.activity

import telmelix.net.talkenglish.common.JHPreference
import telmelix.net.talkenglish.net.model.NoticeVo

internal fun MainActivity.applyNoticeUpdate(prevNoti: String?, nextNoti: String?, notice: NoticeVo) {
    // A null next value never counts as new, so it falls through to the help branch.
    if (prevNoti != nextNoti && nextNoti != null) {
        JHPreference.nofity = notice.date
        showDialogNotice(notice)
    } else if (!JHPreference.showHelp) {
        showHelp()
        JHPreference.showHelp = true
    }
}
