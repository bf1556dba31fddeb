/*
 * Shows the live chat screen. onCreate stores the night-mode flag, reads the current theme,
 * colours the status bar, toolbar and title with it, and then places the chat fragment in the
 * placeholder. The theme is read before any view is coloured. The fragment's tag lets a later call
 * find the fragment already attached instead of adding another. The up arrow is handled as a back
 * press.
 */
package com.zoho.desk.asap.livechat

import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import com.zoho.desk.asap.common.utils.DeskCommonUtil
import com.zoho.desk.asap.common.utils.ZDPTheme
import com.zoho.desk.conversation.util.ZDResourceUtil
import com.zoho.desk.conversation.util.ZDUtil

class ZDChatActivity : AppCompatActivity() {

    /**
     * A default theme, replaced in onCreate before any colour is read from it.
     */
    private var currentThemeBuilder = ZDPTheme.Builder(false).build()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The mask keeps only the night-mode bits of uiMode.
        DeskCommonUtil.getInstance()
            .setNightModeFlags(resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        currentThemeBuilder = DeskCommonUtil.getInstance().currentThemeBuilder
        // The chat window's views take their colours from the chat's own theme holder, which gets
        // the same theme as these bars.
        com.zoho.desk.asap.livechat.util.ZDUtil.setThemeBuilder(currentThemeBuilder)
        window.statusBarColor = currentThemeBuilder.colorPrimaryDark
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_zdchat)
        val toolbar = requireViewById<Toolbar>(R.id.desk_toolbar)
        // If the window already has an action bar, ZDUtil sets its icon and label and the layout's
        // toolbar is hidden. Otherwise the layout's toolbar becomes the action bar. The calls
        // below apply to whichever one is in use.
        if (supportActionBar != null) {
            ZDUtil.setActionBarIcon(
                R.drawable.zd_baseline_arrow_back_24,
                supportActionBar!!,
                ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.CHAT_WITH_US)
            )
            toolbar.visibility = View.GONE
        } else {
            setSupportActionBar(toolbar)
        }
        // The built-in title is turned off because the text view below shows the label.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        val chatTitle = requireViewById<TextView>(R.id.helpcenter_title)
        chatTitle.setTextColor(currentThemeBuilder.colorOnPrimary)
        chatTitle.text = ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.CHAT_WITH_US)

        val manager = supportFragmentManager
        loadGC(manager)
        toolbar.setBackgroundColor(currentThemeBuilder.colorPrimary)
    }

    // Adds the chat fragment, or shows it again if it is already attached.
    private fun loadGC(manager: FragmentManager) {
        val transaction = manager.beginTransaction()
        // When the activity is recreated, the fragment manager restores the tagged fragment, so
        // this lookup finds it and no second chat fragment is added.
        if (manager.findFragmentByTag(CHAT) == null) {
            val chatFragment = ZDPortalLiveChat.getChatFragment()
            transaction.replace(R.id.placeholder, chatFragment, CHAT)
            transaction.commit()
        } else {
            // The cast throws if the fragment with this tag is not a ZDChatFragment.
            transaction.show(manager.findFragmentByTag(CHAT) as ZDChatFragment)
            transaction.commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * The tag used both to add and to look up the chat fragment.
         */
        const val CHAT = "chat"
    }
}
