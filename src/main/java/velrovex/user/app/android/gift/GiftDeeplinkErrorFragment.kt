/*
 * Shows an error screen whose text comes from the "msg" argument. Its finish button passes a back
 * press to the activity's dispatcher. The binding is created in onCreateView and set to null in
 * onDestroyView.
 */
package velrovex.user.app.android.gift

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import velrovex.user.app.android.databinding.FragmentGiftDeeplinkErrorBinding

@AndroidEntryPoint
class GiftDeeplinkErrorFragment : Hilt_GiftDeeplinkErrorFragment() {
    /**
     * Throws if it is read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentGiftDeeplinkErrorBinding? = null
    private val viewModel: GiftViewModel by activityViewModels()



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGiftDeeplinkErrorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnFinish.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // If there is no bundle or no "msg" string, the layout's default text stays and a note is
        // printed to standard output.
        val arguments = arguments
        if (arguments != null) {
            val msg = arguments.getString("msg")
            if (msg != null) {
                binding.text.text = msg
            } else {
                println("STOREIDX 값을 받지 못했습니다.")
            }
        } else {
            // arguments 번들이 전달되지 않았습니다.
            println("arguments 번들이 전달되지 않았습니다.")
        }

    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
