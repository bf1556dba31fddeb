package com.zoho.desk.platform.sdk.ui.classic;

public final class r {
}
