/*
 * A singleton callback whose invoke does nothing and returns Unit.
 */
package telmelix.net.talkenglish.activity.board

object FilterActivityLauncherCallback : () -> Unit {
    override fun invoke() {

    }
}
