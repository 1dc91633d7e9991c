/*
 * Waits mBackKeyPressedTime on the activity, then clears mBackKeyPressed.
 */
package velrovex.user.app.android

import kotlinx.coroutines.delay

suspend fun MainActivity.resetBackKeyPressed() {
    delay(mBackKeyPressedTime)
    mBackKeyPressed = false
}
