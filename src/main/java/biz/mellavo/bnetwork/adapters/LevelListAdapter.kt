/*
 * Shows team level members in a RecyclerView and picks one of two row layouts from the showWatsapp
 * flag. The view type ignores position, so every row uses the same layout at any moment.
 * updateAdapter swaps in a new list and flag, then redraws all rows. When the flag is set, tapping
 * a row passes that row's phone number to the callback.
 */
package biz.mellavo.bnetwork.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.models.TeamLevelDetailModel

class LevelListAdapter(
    private var dataSet: List<TeamLevelDetailModel>,
    private var context: Context,
    private var showWatsapp:Boolean,
    private val onItemItemClicked: ((phoneNumber:String) -> Unit)
): RecyclerView.Adapter<LevelListAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return dataSet.size
    }
    /**
     * Every row gets 1 when the flag is set and 0 otherwise, so RecyclerView only reuses holders
     * built for the current layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (showWatsapp) 1 else 0
    }
    fun updateAdapter(
        mDataList: List<TeamLevelDetailModel>, showWatsapp:Boolean,
    ) {
        dataSet = mDataList
        this.showWatsapp = showWatsapp
        // A full refresh is needed because a changed flag alters the view type of every row, not
        // just a few.
        notifyDataSetChanged()

    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)

    }
    /**
     * The layout is picked from the view type, which follows the flag, so rows take the matching
     * layout after updateAdapter changes showWatsapp.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
       return if (viewType == 1) {
            val view =
                LayoutInflater.from(context).inflate(R.layout.levels_list_item, parent, false)
          return ViewHolder(view)
        }else{
            val view =
                LayoutInflater.from(context).inflate(R.layout.level_list_item_1, parent, false)
           return ViewHolder(view)
        }


    }
    /**
     * Both row layouts must contain all five ids, since the !! on each lookup throws when a view
     * is missing.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
       var name: TextView = itemView.findViewById(R.id.levelTitleTxt)!!
        var staked:TextView = itemView.findViewById(R.id.levelStakedTxt)!!
        var userIDTxt:TextView = itemView.findViewById(R.id.userIDTxt)!!
        var phoneNumber:TextView = itemView.findViewById(R.id.phoneNumber)!!
        var referal:TextView = itemView.findViewById(R.id.activeStatusTxt)!!
        fun bind(position: Int) {
            name.text = dataSet[position].name
            staked.text=  dataSet[position].staking.toString()+" BLV Staked"
            phoneNumber.text = dataSet[position].phoneNumber
            // The referal view shows the referral code, while userIDTxt just below shows the
            // activity text and status dot.
            referal.text = "User Id: "+dataSet[position].referralCode
            userIDTxt.text = dataSet[position].activity
            // Only the exact, case-sensitive text "Inactive" gets the red dot; any other activity
            // value gets the green one.
            if(dataSet[position].activity.equals("Inactive")){
                userIDTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_red_dot,0,0,0)
            }else{
                userIDTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_green_dot,0,0,0)
            }
            // Without showWatsapp any listener from an earlier bind is cleared.
            if(showWatsapp){
                // The lambda keeps the position from bind time and reads dataSet when the click
                // happens.
                itemView.setOnClickListener{
                    onItemItemClicked.invoke(dataSet[position]?.phoneNumber!!)
                }
            }else{
                itemView.setOnClickListener(null)
            }

        }



    }


}
