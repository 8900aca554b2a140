/*
 * Plays one YouTube video full screen from a url argument read in onCreate. onViewCreated binds
 * the player view, ties it to the view lifecycle and registers a listener. When the player is
 * ready, the listener pulls the src attribute out of the url argument, extracts the video id from
 * it and loads that video from the start.
 */
package com.app.pepperfry.vip.fragment

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.app.pepperfry.R
import com.app.pepperfry.databinding.PlayServicesRetryContinuation
import com.app.pepperfry.kbase.BaseFragment
import com.app.pepperfry.vip.networking.ReviewViewModelFactory
import com.app.pepperfry.vip.vm.VipViewModel
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import java.util.regex.Pattern

class VideoFullScreenFragment : com.app.pepperfry.kbase.BaseFragment() {

    companion object Companion

    private var videoUrl: String? = null
    private var viewCache = mutableMapOf<Int, View>()
    private lateinit var binding: PlayServicesRetryContinuation
    override fun getLayoutRes(): Int = R.layout.fragment_vip_video_full_screen
    override fun getViewModelClass(): Class<VipViewModel> = VipViewModel::class.java

    override fun createViewModelFactory(): ViewModelProvider.Factory {
        return ReviewViewModelFactory.getInstance()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments or a url key, videoUrl stays null. It is read before the view exists,
        // so the ready listener can use it.
        arguments?.let { bundle ->
            videoUrl = bundle.getString("url")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val youtubePlayerView: YouTubePlayerView? =
            androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.youtubePlayerView)
        if (youtubePlayerView == null) {
            val resourceName = view.resources.getResourceName(R.id.youtubePlayerView)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        binding = PlayServicesRetryContinuation(view as ConstraintLayout, youtubePlayerView)
        // Registered so it receives this fragment's view lifecycle events.
        viewLifecycleOwner.lifecycle.addObserver(binding.intent as YouTubePlayerView)
        (binding.intent as YouTubePlayerView).addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                try {
                    val srcPattern = Pattern.compile("src=\"([^\"]+)\"")
                    // videoUrl is expected to hold markup with a quoted src attribute, such as an
                    // iframe tag; a null videoUrl becomes the text "null" and matches nothing.
                    val srcMatcher = srcPattern.matcher(videoUrl.toString())
                    // The result of find is not checked; when no src is found, group(1) throws
                    // IllegalStateException, which the catch below absorbs.
                    srcMatcher.find()
                    val src = srcMatcher.group(1)
                    val videoIdMatcher = Pattern.compile("http(?:s)?://(?:m.)?(?:www\\.)?youtu(?:\\.be/|be\\.com/(?:watch\\?(?:feature=youtu.be&)?v=|v/|embed/|user/(?:[\\w#]+/)+))([^&#?\\n]+)")
                        .matcher(src)
                    // The id is the path part after youtu.be/, watch?v=, v/, embed/ or user/
                    // segments, ending at &, # or ?. With no match, the empty string is passed to
                    // loadVideo.
                    val videoId = if (videoIdMatcher.find()) {
                        videoIdMatcher.group(1)
                    } else ""
                    if (videoId != null) {
                        youTubePlayer.loadVideo(videoId, 0f)
                    }
                } catch (e: Exception) {
                    // A url that cannot be parsed leaves the player without a video.
                }

            }
        })
    }

    override fun clearCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

}
