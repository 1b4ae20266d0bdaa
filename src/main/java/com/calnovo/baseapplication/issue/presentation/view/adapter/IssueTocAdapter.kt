/*
 * Binds each IssueTocItem into a square story card and forwards taps to the
 * OnTocIssueClickListener. The list is held by reference, so the owner changes what is shown by
 * refilling that list and calling notify.
 */
package com.calnovo.baseapplication.issue.presentation.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import bb.StoryRecyclerItemSquareBinding
import com.audiencemedia.app2372.R
import nb.IssueTocItem

/**
 * The stories of a table of contents, each a card that reports its taps to the listener.
 */
class IssueTocAdapter(
    private val context: Context,
    private val items: List<IssueTocItem>,
    private val listener: OnTocIssueClickListener
) : RecyclerView.Adapter<IssueTocAdapter.ViewHolder>() {

    interface OnTocIssueClickListener {
        fun onTocIssueClicked(view: View, issueToc: IssueTocItem, position: Int)
    }

    /**
     * Keeps the card binding so onBindViewHolder can reach its views directly.
     */
    class ViewHolder(val binding: StoryRecyclerItemSquareBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(StoryRecyclerItemSquareBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = with(holder.binding) {
        val story = items[position]
        storySection.text = story.section
        storyTitle.text = story.title
        storyExcerpt.text = story.excerpt
        storyReadingTime.text = context.getString(R.string.story_reading_time, story.readingTime)
        // The position is read when the tap happens, not at bind time; it is
        // RecyclerView.NO_POSITION if the item has left the adapter.
        root.setOnClickListener { listener.onTocIssueClicked(it, story, holder.adapterPosition) }
    }
}
