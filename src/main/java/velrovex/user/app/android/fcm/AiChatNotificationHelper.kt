package velrovex.user.app.android.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Color
import android.media.AudioManager
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.util.Log
import androidx.core.app.NotificationCompat
import velrovex.user.app.android.R
import velrovex.user.app.android.util.ApplicationLifecycleTracker
import velrovex.user.app.android.util.SoundPlayerManager

class AiChatNotificationHelper(private val context: Context) {

    companion object {
        private const val TAG = "AiChatNotificationHelper"
        /**
         * Android keeps a channel's importance, sound and vibration after first creation. Changing
         * them here reaches existing installs only under a new ID.
         */
        const val AI_CHAT_CHANNEL_ID = "VELROVEX_AI_CHAT" // 고정된 채널 ID
        const val AI_CHAT_CHANNEL_NAME = "AI 채팅 상담" // 고정된 채널 이름
        /**
         * A single fixed ID means each new notification replaces the previous one instead of
         * stacking.
         */
        const val AI_CHAT_NOTIFICATION_ID = 20240101
    }

    enum class AudioMode {
        NORMAL,   // RINGER_MODE_NORMAL - 벨소리 모드
        VIBRATE,  // RINGER_MODE_VIBRATE - 진동 모드
        SILENT    // RINGER_MODE_SILENT - 무음 모드
    }

    private val notificationManager: NotificationManager by lazy {
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    private val audioManager: AudioManager by lazy {
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    private val vibrator: Vibrator by lazy {
        // VibratorManager exists only from API 31. Older devices use VIBRATOR_SERVICE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            (context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
        } else {
            context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
    }

    init {
        // The channel must exist before the first notify on API 26+, or the notification is not
        // shown.
        createAiChatChannel()
    }

    // 실시간 시스템 벨소리 설정 확인 - 시스템 전역 설정만
    private fun getSystemAudioMode(): AudioMode {
        // Read on every call, so a changed ringer mode applies to the next notification.
        val ringerMode = audioManager.ringerMode
        val mode = when (ringerMode) {
            AudioManager.RINGER_MODE_SILENT -> AudioMode.SILENT
            AudioManager.RINGER_MODE_VIBRATE -> AudioMode.VIBRATE
            else -> AudioMode.NORMAL
        }

        // 디버깅 로그
        Log.d(TAG, "System ringer mode: $ringerMode, Audio mode: $mode")

        return mode
    }

    // AI 채팅 전용 채널 생성
    private fun createAiChatChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                AI_CHAT_CHANNEL_ID,
                AI_CHAT_CHANNEL_NAME,
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                enableLights(true)
                lightColor = Color.BLUE
                setShowBadge(true)
                description = "AI 채팅 상담 알림"

                // 실시간 제어를 위해 시스템 소리와 진동은 비활성화
                setSound(null, null)
                enableVibration(false)
            }

            notificationManager.createNotificationChannel(channel)
        }
    }

    // AI 채팅 전용 푸시 알림 표시 - 실시간 시스템 설정 확인 + 백그라운드 전환 감지
    fun showAiChatNotification(title: String, message: String, pendingIntent: PendingIntent) {
        // 백그라운드 상태 실시간 확인
        val isAppInBackground = ApplicationLifecycleTracker.isAppInBackground
        val systemAudioMode = getSystemAudioMode()

        Log.d(TAG, "showAiChatNotification - isAppInBackground: $isAppInBackground, systemAudioMode: $systemAudioMode")

        // 알림 채널 설정 확인 및 재생성 - 실시간 설정 확인
        createAiChatChannel()

        // 실시간 시스템 설정에 따른 알림 소리/진동 처리 - 백그라운드 전환 감지
        playSoundBasedOnSystemSettings(isAppInBackground, systemAudioMode)

        val notificationBuilder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationCompat.Builder(context, AI_CHAT_CHANNEL_ID)
        } else {
            NotificationCompat.Builder(context)
        }

        val bigTextStyle = NotificationCompat.BigTextStyle().bigText(message)

        val notification = notificationBuilder
            .setContentTitle(title)
            .setContentText(message)
            .setContentIntent(pendingIntent)
            .setSmallIcon(R.drawable.indicator_icon)
            .setStyle(bigTextStyle)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_MESSAGE)
            .build()

        notificationManager.notify(AI_CHAT_NOTIFICATION_ID, notification)
    }

    private fun performVibration() {
        Log.d(TAG, "performVibration called - hasVibrator: ${vibrator.hasVibrator()}")
        if (vibrator.hasVibrator()) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // 강한 진동 패턴 사용
                    val vibrationEffect = VibrationEffect.createWaveform(
                        longArrayOf(0, 300, 100, 300, 100, 300),
                        -1 // 반복 없음
                    )
                    vibrator.vibrate(vibrationEffect)
                    Log.d(TAG, "Vibration executed with VibrationEffect (strong pattern)")
                } else {
                    // 레거시 API
                    vibrator.vibrate(500) // 500ms
                    Log.d(TAG, "Vibration executed with legacy method (500ms)")
                }
            } catch (e: Exception) {
                Log.e(TAG, "Failed to vibrate", e)
            }
        } else {
            Log.w(TAG, "Device does not have vibrator")
        }
    }

    // 실시간 시스템 설정에 따른 알림 소리/진동 처리 - 백그라운드 전환 감지
    private fun playSoundBasedOnSystemSettings(isAppInBackground: Boolean, systemAudioMode: AudioMode) {
        Log.d(TAG, "playSoundBasedOnSystemSettings - isAppInBackground: $isAppInBackground, systemAudioMode: $systemAudioMode")

        when (systemAudioMode) {
            // The notification is still posted, only with no sound or vibration.
            AudioMode.SILENT -> {
                // 시스템 무음 모드 - 진동 포함 모든 사운드 없음
                Log.d(TAG, "Silent mode - no vibration, no sound")
            }

            AudioMode.VIBRATE -> {
                // 시스템 진동 모드 - 진동만
                Log.d(TAG, "Vibrate mode - performing vibration only")
                performVibration()
            }

            AudioMode.NORMAL -> {
                // 시스템 벨소리 모드 - 백그라운드 상태에 따라 다른 소리 + 진동
                Log.d(TAG, "Normal mode - performing vibration + sound based on app state")
                // vibrate returns at once, so the sound below plays while the pattern is running.
                performVibration() // 진동 먼저 실행

                if (isAppInBackground) {
                    // 백그라운드 상태 - Hello 사운드 재생
                    Log.d(TAG, "Background - playing Hello sound")
                    SoundPlayerManager.playHelloSound(context)
                } else {
                    // 포그라운드 상태 - Frog 사운드 재생
                    Log.d(TAG, "Foreground - playing Frog sound")
                    SoundPlayerManager.playFrogSound(context)
                }
            }
        }
    }
}
