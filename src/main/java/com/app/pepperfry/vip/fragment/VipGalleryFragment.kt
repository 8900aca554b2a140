/*
 * Runs the full-screen product gallery: a ViewPager2 of image or demo-video pages, kept in step
 * with a RecyclerView thumbnail strip driven by VipMediaAdapter. The arguments carry the start
 * position, the image paths and an optional demo video URL. An empty string in images marks the
 * video page, and both the pager adapter and the thumbnail model type key off that empty entry.
 * When a page is swiped, the selected flag moves and the strip scrolls; when a thumbnail is
 * tapped, onItemClick moves the pager, which feeds back through onPageSelected.
 */
package com.app.pepperfry.vip.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import androidx.viewbinding.ViewBindings
import com.app.pepperfry.R
import com.app.pepperfry.databinding.ContainerBinding
import com.app.pepperfry.kbase.BaseFragment
import com.app.pepperfry.kbase.extensions.isNotEmptyString
import com.app.pepperfry.kbase.extensions.show
import com.app.pepperfry.vip.adapter.VipMediaAdapter
import com.app.pepperfry.vip.models.getProductDetails.VIPImageModel
import com.app.pepperfry.vip.networking.ReviewViewModelFactory
import com.app.pepperfry.vip.vm.VipViewModel

class VipGalleryFragment : BaseFragment(), VipMediaAdapter.MediaClickListener {
    companion object {
        const val INITIAL_INDEX = 0
    }

    override val viewModelClass = VipViewModel::class.java
    override val layoutId = R.layout.fragment_vip_gallery
    /**
     * Shared by the pager, whose page count is this list's size, and the thumbnail strip, which
     * holds one model per entry at the same index.
     */
    private var images: ArrayList<String>? = null
    private lateinit var binding: ContainerBinding
    /**
     * Currently selected page. onPageSelected needs the old value to clear the old thumbnail's
     * flag before overwriting it.
     */
    private var position = 0
    private var demoVideo: String? = ""
    private val items = arrayListOf<VIPImageModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            position = it.getInt("position")
            // Copies the list into a new ArrayList, so the later add does not alter the list
            // stored in the arguments.
            images = it.getStringArrayList("images")?.toCollection(ArrayList())
            demoVideo = it.getString("demoVideo")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val container = ViewBindings.findChildViewById(view, R.id.rvImages) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rvImages))
        val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.toolbarLayout)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.toolbarLayout))
        val closeBtn = ViewBindings.findChildViewById(toolbarView, R.id.closeBtn) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: " + toolbarView.resources.getResourceName(R.id.closeBtn))
        val toolbar = toolbarView as Toolbar
        val toolbarLayout = closeBtn
        val anchor = ViewBindings.findChildViewById(view, R.id.vpItem) as ViewPager2?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.vpItem))
        binding = ContainerBinding(view as ConstraintLayout, container, toolbarLayout, anchor)
        // an empty entry stands for the demo video page
        if (demoVideo.isNotEmptyString() && images?.contains("") == false) {
            // The contains check keeps the video entry from being added a second time if the view
            // is created again while the fragment keeps its fields.
            images?.add("")
        }
        // The adapter is set only after the video entry is added, since getItemCount reads images.
        binding.anchor.adapter = GalleryPagerAdapter(activity as FragmentActivity)
        // Jumps straight to the start page without a scroll animation.
        binding.anchor.setCurrentItem(position, false)
        binding.anchor.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            @SuppressLint("NotifyDataSetChanged")
            override fun onPageSelected(position: Int) {
                try {
                    // Example: swiping from page 2 to page 3 clears items[2], sets items[3] and
                    // stores 3. Any exception from this indexing is swallowed, and the selection
                    // stays as it was.
                    items[this@VipGalleryFragment.position].selected = false
                    items[position].selected = true
                    this@VipGalleryFragment.position = position
                    binding.container.smoothScrollToPosition(position)
                    // The flags are changed in place on the same model objects, so the whole strip
                    // is redrawn to show the new selection.
                    binding.container.adapter?.notifyDataSetChanged()
                } catch (e: Exception) {
                }
            }
        })
        (binding.data as AppCompatImageView).show()
        (binding.data as AppCompatImageView).setOnClickListener { navigateBack() }
        images?.apply {
            items.clear()
            this.forEach { imageUrl ->
                items.add(VIPImageModel().also {
                    it.imageUrl = imageUrl
                    // Type 1 marks the video thumbnail (empty path) and 0 an image.
                    it.type = if (imageUrl.isEmpty()) 1 else 0
                })
            }
            // Requires position to fall within images, including the added video entry, or this
            // throws.
            items[position].selected = true
            binding.container.adapter = imageAdapter
            imageAdapter.submitList(items)
            binding.container.scrollToPosition(position)
        }
    }

    /**
     * Built on first use in onViewCreated; clicks on thumbnails come back to this fragment through
     * onItemClick.
     */
    private val imageAdapter by lazy { VipMediaAdapter(this) }

    override fun onItemClick(position: Int) {
        // Animated page change; onPageSelected then updates the strip.
        binding.anchor.setCurrentItem(position)
    }

    override fun createViewModelFactory(): ViewModelProvider.Factory = ReviewViewModelFactory.create()

    inner class GalleryPagerAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {
        override fun getItemCount(): Int = images?.size ?: 0
        override fun createFragment(position: Int): Fragment {
            val data = images?.getOrNull(position)
            // A missing or empty entry becomes the video page, which plays demoVideo.
            return if (data.isNullOrEmpty()) {
                val videoUrl = demoVideo
                VideoFullScreenFragment().apply {
                    arguments = Bundle().apply {
                        putString("url", videoUrl)
                    }
                }
            } else {
                // The position is passed so the image page can pick its base URL.
                val imageUrl = images?.get(position) ?: "0"
                VipFullScreenImageFragment().apply {
                    arguments = Bundle().apply {
                        putString("url", imageUrl)
                        putInt("position", position)
                    }
                }
            }
        }
    }
}
