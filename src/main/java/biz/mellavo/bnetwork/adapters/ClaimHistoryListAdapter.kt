/*
 * Shows claim records in a RecyclerView, one data-bound row each. onCreateViewHolder inflates the
 * row layout through data binding. onBindViewHolder fills three text views from the item at that
 * position: the amount followed by the token label given to the constructor, the claim time as a
 * local date string, and a shortened transaction hash built by the two private helpers.
 */
package biz.mellavo.bnetwork.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.databinding.ClaimHistoryListItemBinding
import biz.mellavo.bnetwork.models.ClaimsResponse
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class ClaimHistoryListAdapter(
    private var dataSet: List<ClaimsResponse>,
    private var tokenTake: String

) :
    RecyclerView.Adapter<ClaimHistoryListAdapter.ViewHolder>() {

    /**
     * Date(Long) reads the value as milliseconds since the epoch. The pattern gives a 12-hour
     * clock with an AM/PM marker, in the device's default locale and time zone.
     */
    private fun epochToDisplayDate(time: Long): String {
        val sdf = SimpleDateFormat("dd MMM yyyy hh:mm aa", Locale.getDefault())
        sdf.timeZone = TimeZone.getDefault()
        return sdf.format(Date(time))
    }

    /**
     * Keeps the first and last six characters with six dots between them, so "0x1234abcd5678ef90"
     * becomes "0x1234......78ef90"; a null or empty input gives "-".
     */
    private fun replaceSubString(fullString: String?): String {
        val output:String
        if (fullString !== null && fullString.isNotEmpty()) {
            val firstSub: CharSequence = fullString.subSequence(0, 6)
            val secondSub: CharSequence =
                fullString.subSequence(fullString.length - 6, fullString.length)
            output= "$firstSub......$secondSub"
        } else {
            output = "-"
        }
        return output
    }

    inner class ViewHolder(val recyclerviewBinding: ClaimHistoryListItemBinding) :
        RecyclerView.ViewHolder(recyclerviewBinding.root)

    override fun getItemCount() = dataSet.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.recyclerviewBinding.tvAmout.text =
            dataSet[position].claim_amount.toString() + " " + tokenTake
        holder.recyclerviewBinding.tvDate.text =
            epochToDisplayDate(dataSet[position].claimed_at!!.toLong())
        holder.recyclerviewBinding.tvHash.text =
            replaceSubString(dataSet[position].claim_txn_hash)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.claim_history_list_item, parent, false
            )
        )
    }
}
