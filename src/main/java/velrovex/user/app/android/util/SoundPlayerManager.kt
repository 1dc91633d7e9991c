/*
 * Plays bundled raw sounds through one shared MediaPlayer, so starting a sound first stops and
 * releases any player still held. Each new player releases itself on completion or error. It
 * clears the shared field only when it is still the current player.
 */
package velrovex.user.app.android.util

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.util.Log

import velrovex.user.app.android.R

object SoundPlayerManager {
	
	private const val TAG = "SoundPlayerManager"
	private var mediaPlayer: MediaPlayer? = null
	
	fun playHelloSound(context: Context) {
		playSound(context, "hello", R.raw.hello)
	}
	
	fun playFrogSound(context: Context) {
		playSound(context, "frog", R.raw.frog)
	}
	
	private fun playSound(
		context: Context,
		soundName: String,
		resourceId: Int,
	) {
		try {
			// Resource ID 0 is never a valid resource, so playback is skipped with a log instead
			// of passing it to MediaPlayer.create.
			if (resourceId == 0) {
				Log.e(TAG, "Resource ID for $soundName is 0 - resource not found")
				return
			}
			
			stopCurrentSound()
			
			mediaPlayer = MediaPlayer.create(context, resourceId)?.apply {
				setAudioAttributes(
					AudioAttributes.Builder()
						.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
						.setUsage(AudioAttributes.USAGE_NOTIFICATION)
						.build(),
				)
				setOnCompletionListener { player ->
					Log.d(TAG, "$soundName sound playback completed")
					player.release()
					// A later playSound may already have replaced mediaPlayer; clearing it only on
					// a match keeps the newer player referenced.
					if (mediaPlayer == player) {
						mediaPlayer = null
					}
				}
				setOnErrorListener { player, what, extra ->
					Log.e(TAG, "Error playing $soundName sound - what: $what, extra: $extra")
					player.release()
					if (mediaPlayer == player) {
						mediaPlayer = null
					}
					false
				}
				Log.d(TAG, "Playing $soundName sound")
				start()
			}
			
			// MediaPlayer.create returns null when the resource can't be prepared, and then the
			// apply block never runs.
			if (mediaPlayer == null) {
				Log.e(TAG, "Failed to create MediaPlayer for $soundName")
			}
		} catch (e: Exception) {
			Log.e(TAG, "Failed to play $soundName sound", e)
			mediaPlayer?.release()
			mediaPlayer = null
		}
	}
	
	private fun stopCurrentSound() {
		mediaPlayer?.let { player ->
			try {
				if (player.isPlaying) {
					player.stop()
				}
				player.release()
			} catch (e: Exception) {
				Log.e(TAG, "Error stopping current sound", e)
			} finally {
				// Runs even when stop or release throws, so the next playSound never sees the old
				// player.
				mediaPlayer = null
			}
		}
	}
}
