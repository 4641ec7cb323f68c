/*
 * Holds string constants for modes; QUIZ is the only one declared here.
 */
package telmelix.net.talkenglish.common

/**
 * Mode values handed to MainActivity.refresh; every mode other than "favorite" refreshes page 0.
 */
object AppValue {
    const val QUIZ = "quiz"
}
