/*
 * Shows a single title string, which newInstance passes in through the fragment's arguments bundle
 * and onCreate reads back.
 */
package com.dalsatec.miao.feature.placeholder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dalsatec.miao.databinding.FragmentPlaceholderBinding

class PlaceholderFragment : Fragment() {

    private var title: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // orEmpty leaves the title blank when the arguments or the key are missing, for example
        // after the no-argument constructor.
        title = arguments?.getString(ARG).orEmpty()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, saved: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val binding = FragmentPlaceholderBinding.inflate(inflater, container, false)
        binding.txtTitle.text = title
        return binding.root
    }

    companion object {
        private const val ARG = "title"
        fun newInstance(title: String) = PlaceholderFragment().apply {
            arguments = Bundle().apply { putString(ARG, title) }
        }
    }
}
