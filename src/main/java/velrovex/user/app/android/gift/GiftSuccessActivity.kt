/*
 * Shows a confirmation screen after a gift is sent, building its title from intent extras and
 * routing each exit back to MainActivity or simply closing. onCreate reads three extras, picks one
 * of three titles, then registers a back callback and two button listeners. Back returns to
 * MainActivity only when the "gsFreeValue" extra equals "1"; otherwise it only finishes. Both
 * buttons always relaunch MainActivity with FLAG_ACTIVITY_CLEAR_TOP, and the keep-browsing button
 * adds one boolean extra.
 */
package velrovex.user.app.android.gift

import android.util.Log
import dagger.hilt.android.AndroidEntryPoint
import velrovex.user.app.android.MainActivity
import velrovex.user.app.android.databinding.ActivityGiftSuccessBinding

@AndroidEntryPoint
class GiftSuccessActivity : Hilt_GiftSuccessActivity() {
    private lateinit var binding: ActivityGiftSuccessBinding
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGiftSuccessBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val firstReceiverName = intent.getStringExtra("firstReceiverName")
        // A missing extra gives 0, which falls through to the generic title.
        val receiverCount = intent.getIntExtra("receiverCount", 0)
        val gsFreeValue = intent.getStringExtra("gsFreeValue")

        // Examples: name "A" with count 1 gives "A님에게…"; name "A" with count 3 gives "A님 외 2명에게…";
        // an empty name, or a count of 0, gives the generic text.
        binding.tvTitle.text = when {
            receiverCount == 1 && !firstReceiverName.isNullOrEmpty() -> "${firstReceiverName}님에게 선물을 보냈어요!"
            receiverCount > 1 -> {
                if (!firstReceiverName.isNullOrEmpty()) "${firstReceiverName}님 외 ${receiverCount - 1}명에게 선물을 보냈어요!"
                else "선물을 성공적으로 보냈어요!"
            }
            else -> {
                "선물을 성공적으로 보냈어요!"
            }
        }

        // BACK BUTTON TRIGGER
        onBackPressedDispatcher.addCallback(this, object : androidx.activity.OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Log.d("GiftSuccessActivity", "백 버튼 눌림. gsFreeValue: ${gsFreeValue}")
                // This is string equality, so a missing extra or any other value takes the
                // finish-only branch.
                if(gsFreeValue == "1") {
                    val intent = android.content.Intent(this@GiftSuccessActivity, MainActivity::class.java).apply {
                        // With CLEAR_TOP, an existing MainActivity in the task is brought forward
                        // and the activities above it are cleared; the finish() that follows
                        // closes this screen in either case.
                        flags = android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
                    }
                    this@GiftSuccessActivity.startActivity(intent)
                    finish()
                } else {
                    finish()
                }
            }
        })

        // '확인' 버튼 클릭
        binding.btnConfirm.setOnClickListener {
            val intent = android.content.Intent(this, MainActivity::class.java).apply {
                flags = android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            startActivity(intent)
            finish()
        }

        // '계속 선물 구경하기' 버튼 클릭
        binding.btnKeepGift.setOnClickListener {
            val intent = android.content.Intent(this, MainActivity::class.java).apply {
                flags = android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
                // This extra is the only difference from the confirm button; acting on it is left
                // to the receiving activity.
                putExtra("action_pop_to_gift_fragment", true)
            }
            startActivity(intent)
            finish()
        }
    }
}
