/*
 * Shows a vertical swipe feed of one country's videos and plays one page at a time through a
 * single shared player. The activity reads a country code from the intent and asks the view model
 * to load. While started, it collects the view model's state to show the loading indicator, fill
 * the pager's adapter or toast an error. Playback moves only when the pager settles: the player
 * leaves the old holder's view, joins the new one, and reloads media only if the URL changed. The
 * activity pauses and resumes the shared player with its own lifecycle and releases it on destroy.
 */
package com.sellerel.android.webcamapplication.activities

import adapters.CountryVideosReelAdapter

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.google.common.collect.ImmutableList
import com.sellerel.android.webcamapplication.R
import com.sellerel.android.webcamapplication.databinding.ActivityPlayingCountryVideosBinding
import com.sellerel.android.webcamapplication.preferences.AppPreferences

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import listeners.ReelPlayerListener

import locale.LocaleHelper

import player.ExoPlayerProvider

import viewholders.ReelViewHolder

import viewmodels.CountryVideosViewModel
import viewmodels.State

@AndroidEntryPoint
class PlayingCountryVideosActivity : AppCompatActivity() {
    /**
     * Wraps the base context with the stored language before any resources resolve, so the layout
     * inflates in the chosen locale.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.applyLocale(newBase, AppPreferences.languageCode))
    }

    private lateinit var binding: ActivityPlayingCountryVideosBinding
    private val viewModel: CountryVideosViewModel by viewModels()
    var countryCode: String? = null

    private lateinit var countryVideosReelAdapter: CountryVideosReelAdapter

    /**
     * Holder whose view currently shows the shared player; used to detach that view and to clear
     * its playing state when a drag starts.
     */
    private var activeReelHolder: ReelViewHolder? = null
    /**
     * Kept so the previous listener can be removed before a new one is added, because the player
     * outlives individual pages.
     */
    private var playerListener: ReelPlayerListener? = null
    private var playerReady = false
    /**
     * URL last loaded into the player; settling again on the same video resumes it instead of
     * reloading.
     */
    private var currentVideoUrl: String? = null
    /**
     * Jobs keyed by any object; all are cancelled and cleared in onDestroy.
     */
    private val activeSessions = mutableMapOf<Any, Job>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        binding = ActivityPlayingCountryVideosBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Edge-to-edge drawing puts content under the system bars, so the root is padded by their
        // insets.
        ViewCompat.setOnApplyWindowInsetsListener(
            findViewById(R.id.playing_country_video_main)
        ) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(
                systemBars.left,
                systemBars.top,
                systemBars.right,
                systemBars.bottom
            )
            insets
        }


        countryCode = intent.getStringExtra("countryCode")
        Log.d("VideoCamReelsActivity", "countryCode: $countryCode")

        countryVideosReelAdapter = CountryVideosReelAdapter(this@PlayingCountryVideosActivity)
        binding.reelsPager.adapter = countryVideosReelAdapter
        binding.reelsPager.orientation = ViewPager2.ORIENTATION_VERTICAL
        // Keeps one neighbour page bound on each side, so the settled page's holder is usually
        // attached when playPageVideo looks it up.
        binding.reelsPager.offscreenPageLimit = 1

        binding.reelsPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Playback changes once per settle rather than on every scroll frame: dragging only
            // marks the current holder as not playing, and idle plays whatever page is current.
            override fun onPageScrollStateChanged(state: Int) {
                when (state) {
                    ViewPager2.SCROLL_STATE_DRAGGING -> {
                        activeReelHolder?.setPlaying(false)
                    }

                    ViewPager2.SCROLL_STATE_IDLE -> {
                        val currentPos = binding.reelsPager.currentItem
                        playPageVideo(currentPos)
                    }
                }
            }
        })


        lifecycleScope.launch {
            // Collection stops when the activity stops and restarts when it starts again, so the
            // views are not updated while hidden.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.countryVideosState.collect { state ->
                    when (state) {
                        is State.Success -> {
                            setLoadingVisible(false)
                            countryVideosReelAdapter.submitList(
                                state.countryVideos
                            ) {
                                // The settled first page plays without waiting for a drag.
                                binding.reelsPager.post { playPageVideo(binding.reelsPager.currentItem) }
                            }
                        }

                        is State.Loading -> {
                            setLoadingVisible(state.isLoading)
                        }

                        is State.Error -> {
                            setLoadingVisible(false)
                            Toast.makeText(
                                this@PlayingCountryVideosActivity,
                                state.error,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
        }

        // A missing extra reaches load as the text "null", not as a null value.
        viewModel.load(countryCode.toString())
    }

    private fun setLoadingVisible(visible: Boolean) {
        binding.loadingAnimation.visibility =
            if (visible) View.VISIBLE else View.GONE
        binding.loadingText.visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    private fun playPageVideo(position: Int) {

        // ViewPager2's first child is its internal RecyclerView; if the page is not bound yet, the
        // method returns and nothing plays until the next settle.
        val recyclerView = binding.reelsPager.getChildAt(0) as RecyclerView
        val holder = recyclerView.findViewHolderForAdapterPosition(position) as? ReelViewHolder
            ?: return


        // A player should show in only one PlayerView, so the previous holder's view lets go of it
        // before the new holder takes it.
        if (activeReelHolder != holder) {
            activeReelHolder?.playerView?.player = null
        }

        activeReelHolder = holder

        // The position must index the submitted list; with 5 items, position 5 returns without
        // playing.
        val video =
            if (position < countryVideosReelAdapter.currentList.size) {
                countryVideosReelAdapter.currentList[position]
            } else {
                return
            }


        val player = ExoPlayerProvider.getInstance(this@PlayingCountryVideosActivity)


        val newUrl = video.video_url
        // Settling back on the same page after a short drag gives true, so the prepared item keeps
        // its position and just resumes; a new URL replaces the item and prepares it.
        val isSameVideo = currentVideoUrl == newUrl

        currentVideoUrl = newUrl

        holder.playerView.player = player

        if (!isSameVideo) {
            player.setMediaItems(ImmutableList.of(MediaItem.fromUri(newUrl)))
            player.prepare()
        }


        player.repeatMode = Player.REPEAT_MODE_ONE
        player.playWhenReady = true

        holder.setPlaying(true)

        // Only one listener stays attached, and it is bound to the current position.
        playerListener?.let {
            player.removeListener(it)
        }

        playerListener = ReelPlayerListener(this, position)
        player.addListener(playerListener!!)
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("VideoCamReelsActivity", "onDestroy: called")
        activeSessions.values.forEach { it.cancel() }
        activeSessions.clear()

        // Release the shared player and drop the reference so a new one is created next time
        ExoPlayerProvider.exoPlayer?.release()
        ExoPlayerProvider.exoPlayer = null
    }

    override fun onPause() {
        super.onPause()
        // Pausing without releasing lets onResume continue the same item from where it stopped.
        ExoPlayerProvider.getInstance(this).playWhenReady = false
    }

    override fun onResume() {
        super.onResume()
        ExoPlayerProvider.getInstance(this).playWhenReady = true

    }
}
