/*
 * Binds a list of ThirdPartyLicenseItem to rows of the multiple-line navigation layout, one row
 * for each item, in list order.
 */
package oc

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import bb.MultipleLineNavigationItemBinding
import wd.hide
import pc.ThirdPartyLicenseItem

/** One row a library: its name, then its licence and the licence's address. */
class ThirdPartyLibrariesAdapter(private val items: List<ThirdPartyLicenseItem>) :
    RecyclerView.Adapter<ThirdPartyLibrariesAdapter.Holder>() {

    class Holder(val binding: MultipleLineNavigationItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(MultipleLineNavigationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) = with(holder.binding) {
        title.text = items[position].name
        // Licence and url share the subtitle: the licence, a line break, then the url.
        subtitle.text = "${items[position].license}\n${items[position].url}"
        // Called on every bind because holders are recycled and each bind sets the row's whole
        // state.
        icon.hide()
    }
}
