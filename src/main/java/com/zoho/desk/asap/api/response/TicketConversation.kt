package com.zoho.desk.asap.api.response

import com.google.gson.JsonObject

class TicketConversation {
    var data = ArrayList<JsonObject>()
}
