/*
 * A fragment that only inflates the picture layout through data binding and returns its root view.
 * It has no listeners or data loading of its own.
 */
package telmelix.net.talkenglish.activity.uicomponent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import telmelix.net.talkenglish.R
import telmelix.net.talkenglish.databinding.FragmentPictureBinding

class FrPicture : BaseFragment() {

    private lateinit var binding: FragmentPictureBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // DataBindingUtil is used here because it is passed the layout id explicitly.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_picture, container, false)


        return binding.root
    }

}
