package com.fentetix.common.ui.mine.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.fentetix.common.R

class AdHelpImgFragment() : Fragment() {
    // The image id goes in the arguments, so the fragment manager can make the fragment again
    // with the no-argument constructor after a rotation or a process restart.
    constructor(imageResId: Int) : this() {
        arguments = Bundle().apply { putInt("imageResId", imageResId) }
    }

    val imageResId: Int get() = requireArguments().getInt("imageResId")

    /**
     * The view is inflated with attachToRoot false because the fragment manager attaches the
     * returned view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.ui_fragment_ad_help_img, container, false)
        view.findViewById<ImageView>(R.id.adHelpImg).setImageResource(imageResId)
        return view
    }
}
