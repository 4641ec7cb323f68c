/*
 * Supplies a refresh callback whose only action is calling LOG.d.
 */
package telmelix.net.talkenglish.activity.board

import telmelix.net.talkenglish.common.LOG

internal object ScrolledRefresh : () -> Unit {

    override operator fun invoke() {
        LOG.d("onRefresh")
    }

}
