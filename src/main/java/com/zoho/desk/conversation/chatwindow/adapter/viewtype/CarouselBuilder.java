/*
 * Adds an inflated horizontal scroll view with the id h_scroll to the parent. It returns the
 * carousel container found through the given view, not through the new scroll view.
 */
package com.zoho.desk.conversation.chatwindow.adapter.viewtype;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.zoho.desk.conversation.R;

public class CarouselBuilder {

    public static LinearLayout addCarousel(LayoutInflater layoutInflater, View view, LinearLayout parent) {

        HorizontalScrollView hsvCarousel = (HorizontalScrollView) layoutInflater.inflate(R.layout.zd_carousel_item, parent, false);
        hsvCarousel.setId(R.id.h_scroll);
        parent.addView(hsvCarousel);

        return view.findViewById(R.id.carousel);
    }
}
