/*
 * Drives views from an AppBarLayout's collapse progress. attachAnimations turns a list of
 * animation entries into per-offset alpha and translation updates. bindCollapsingViews and
 * bindCollapsingText each build a ZPlatformCollapsingBehaviour between an expanded and a collapsed
 * view, placing a second view in the container. Both then pass through bindBehaviour, which
 * registers offset and layout listeners and returns a lambda that detaches most of them.
 */
package com.zoho.desk.platform.sdk.ui.animation

import android.app.Activity
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.appbar.AppBarLayout
import com.zoho.desk.image.ZDImageView
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.navigation.data.PlatformUiLiveData
import com.zoho.desk.platform.sdk.ui.classic.computeTranslationRange
import com.zoho.desk.platform.sdk.ui.util.ViewSwapper
import com.zoho.desk.platform.sdk.ui.util.anyMatch
import com.zoho.desk.platform.sdk.ui.util.findAppBarLayout
import com.zoho.desk.platform.sdk.ui.util.isExpanded
import com.zoho.desk.platform.sdk.ui.util.launchOnMain
import com.zoho.desk.platform.sdk.ui.util.positiveOrNull
import com.zoho.desk.platform.sdk.util.applyLocale
import com.zoho.desk.platform.sdk.view.R

import kotlin.jvm.internal.Ref

/**
 * Nothing is registered unless a translate entry exists, so fade entries alone have no effect. The
 * returned lambda removes only the app bar offset listener.
 */
fun View.attachAnimations(
    animationList: List<ZPlatformUIProto.ZPAnimation>,
    activity: Activity?,
    containerWrapper: ViewGroup?
): () -> Unit {
    // fadeIn sets alphaStart to 0 and fadeOut sets alphaEnd to 0; otherwise each stays 100.
    val containsNegativeFadeIn =
        animationList.anyMatch { it.animationType == ZPlatformUIProto.ZPAnimation.ZPAnimationType.fadeIn }
    val containsNegativeFadeOut =
        animationList.anyMatch { it.animationType == ZPlatformUIProto.ZPAnimation.ZPAnimationType.fadeOut }
    // These are written by the layout listener and read by the offset listener, so translation is
    // skipped until a layout pass has run.
    var translationXStart = 0F
    var translationXEnd = 0F
    var translationYStart = 0F
    var translationYEnd = 0F
    val translationAnimation =
        animationList.firstOrNull { it.animationType == ZPlatformUIProto.ZPAnimation.ZPAnimationType.translate }

    applyLocale(containerWrapper)
    if (translationAnimation != null) {
        // Translate the given child view has height & width will be available only inside onGlobalLayout callback.
        val viewObserver = viewTreeObserver
        // measure(0, 0) passes UNSPECIFIED specs, giving wrap-content sizes before the first
        // layout.
        measure(0, 0)
        val onGlobalLayoutSuccess = Ref.BooleanRef()
        val onGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val translationX = computeTranslationRange(
                    this@attachAnimations,
                    activity,
                    this@attachAnimations.measuredWidth,
                    translationAnimation.configuration.translationValue.startX,
                    translationAnimation.configuration.translationValue.endX
                )
                translationXStart = translationX.first
                translationXEnd = translationX.second
                val translationY = computeTranslationRange(
                    this@attachAnimations,
                    activity,
                    this@attachAnimations.measuredHeight,
                    translationAnimation.configuration.translationValue.startY,
                    translationAnimation.configuration.translationValue.endY
                )
                translationYStart = translationY.first
                translationYEnd = translationY.second
                // The listener stays attached and recomputes both ranges on every layout until
                // width and height are both non-zero.
                onGlobalLayoutSuccess.element = this@attachAnimations.measuredWidth != 0 &&
                        this@attachAnimations.measuredHeight != 0
                if (onGlobalLayoutSuccess.element && viewObserver.isAlive) {
                    viewObserver.removeOnGlobalLayoutListener(this)
                }
            }
        }
        viewObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
        val isClickable = this.isClickable
        val list = AppBarLayout.OnOffsetChangedListener { appbar: AppBarLayout, offset: Int ->
            val relativeValue = 1 - (appbar.totalScrollRange + offset).toFloat() / appbar.totalScrollRange
            val alphaStart = if (containsNegativeFadeIn) 0 else 100
            val alphaEnd = if (containsNegativeFadeOut) 0 else 100
            // Alpha on a 0..100 scale.
            val alpha = (alphaStart - alphaEnd) / 100F * ((alphaEnd.takeIf { it == 100 } ?: 1) * relativeValue) + alphaEnd

            launchOnMain {
                // Traced at relativeValue 0.25: with fadeIn only, alpha is 100 - 100 * 0.25 = 75,
                // and the view gets 0.75. With fadeOut only, alpha is 0.25 and is multiplied back
                // by 100 / 100, giving 0.25. With both, alpha is 0. With neither, alpha stays 100
                // and this branch is skipped.
                if (alphaEnd != 100 || alphaStart != 100) {
                    this@attachAnimations.alpha =
                        alpha / 100 * if (alphaEnd == 0) 100 else 1
                }
                if (translationXStart != 0f || translationXEnd != 0f) {
                    this@attachAnimations.translationX =
                        translationXStart + relativeValue * (translationXEnd - translationXStart)
                }
                if (translationYStart != 0f || translationYEnd != 0f) {
                    val offset = translationYStart + relativeValue * (translationYEnd - translationYStart)
                    // Truncates toward zero to two decimals, so 12.345 becomes 12.34 and -3.456
                    // becomes -3.45.
                    this@attachAnimations.translationY = (offset * 100).toInt() / 100f
                }
            }
            // The clickable flag runs synchronously, outside launchOnMain. It is re-enabled only
            // if the view was clickable when the animations were attached.
            if (alpha == 0F && this@attachAnimations.isClickable) {
                this@attachAnimations.isClickable = false
            }
            if (alpha > 0F && isClickable && (!this@attachAnimations.isClickable)) {
                this@attachAnimations.isClickable = true
            }
        }
        // If containerWrapper or the app bar id is missing, no listener is added and the returned
        // lambda does nothing.
        val appbar: AppBarLayout? =
            containerWrapper?.findViewById(R.id.z_platform_appbar_layout)
        appbar?.addOnOffsetChangedListener(list)
        return { appbar?.removeOnOffsetChangedListener(list) }
    } else {
        return {}
    }
}

/**
 * Moves expandedView into this container and leaves an empty View in its old slot.
 */
fun ViewGroup.bindCollapsingViews(
    expandedView: View,
    collapsedView: View,
    statusBarHeight: Int
): () -> Unit {
    val internalView = View(context)
    // The unconstrained measure supplies a size to fall back on when positiveOrNull yields null
    // for the declared width or height.
    expandedView.measure(0, 0)
    val expandedSafeHeight = expandedView.measuredHeight
    val expandedSafeWidth = expandedView.measuredWidth
    val layoutParams = expandedView.layoutParams
    layoutParams.width = expandedView.layoutParams.width.positiveOrNull() ?: expandedSafeWidth
    layoutParams.height = expandedView.layoutParams.height.positiveOrNull() ?: expandedSafeHeight

    // The empty View receives the same LayoutParams instance, so both views share one object.
    internalView.layoutParams = layoutParams
    internalView.tag = expandedView.tag
    val expandedTag = internalView.tag
    // Both views hold the same tag object, and its postValue is reassigned to a lambda that
    // forwards to the previous one.
    val expandedPostValue = (expandedTag as? PlatformUiLiveData)?.postValue
    (expandedTag as? PlatformUiLiveData)?.postValue = { data ->
        expandedPostValue?.invoke(data)
    }
    ViewSwapper.replaceView(expandedView, internalView)
    addView(expandedView)
    val behaviour = ZPlatformCollapsingBehaviour(expandedView, collapsedView)
    behaviour.setTargetView(expandedView)
    behaviour.setOffset(statusBarHeight.toFloat())
    behaviour.applyEndState()
    val collapsedImage = (collapsedView as? ZDImageView)?.getImageView()
    val expandedImage = (expandedView as? ZDImageView)?.getImageView()
    behaviour.setScaleTypes(collapsedImage, expandedImage)
    // Hidden until the behaviour reveals it.
    collapsedView.visibility = View.INVISIBLE

    // Here the empty View is bindBehaviour's expandedView, so the offset listener hides it, while
    // the real expanded view is the one that gets the behaviour.
    return bindBehaviour(this, behaviour, collapsedView, internalView, expandedView)
}

/**
 * Builds a TextView copy of expandedView in this container and animates that copy between the two
 * texts.
 */
fun ViewGroup.bindCollapsingText(
    expandedView: TextView,
    collapsedView: TextView,
    statusBarHeight: Int
): () -> Unit {
    // Removes the copy from an earlier call so that repeated binding does not stack them; only the
    // first match is removed.
    val existing = findViewWithTag<TextView>("COLLAPSING_TEXT_VIEW_TAG")
    if (existing != null) {
        removeView(existing)
    }

    collapsedView.visibility = View.INVISIBLE
    val internalView = TextView(context)
    // An empty or null expanded text falls back to the collapsed text.
    internalView.text = expandedView.text?.ifEmpty { null }
        ?: collapsedView.text
    internalView.gravity = expandedView.gravity
    internalView.textDirection = View.TEXT_DIRECTION_LOCALE
    internalView.setLineSpacing(expandedView.lineSpacingExtra, expandedView.lineSpacingMultiplier)
    internalView.typeface = expandedView.typeface
    internalView.ellipsize = TextUtils.TruncateAt.END

    // textSize is reported in pixels, so it is applied back with COMPLEX_UNIT_PX.
    internalView.setTextSize(TypedValue.COMPLEX_UNIT_PX, expandedView.textSize)
    internalView.setTextColor(expandedView.currentTextColor)

    internalView.tag = "COLLAPSING_TEXT_VIEW_TAG"
    internalView.visibility = View.INVISIBLE

    addView(internalView)

    // The params are read after addView, which gives the child default params. Size comes from
    // expandedView's last measure and is 0 if it has never been measured.
    val  layoutParams = internalView.layoutParams
    (layoutParams as? CoordinatorLayout.LayoutParams)?.apply {
        height = expandedView.measuredHeight
        width = expandedView.measuredWidth
        gravity = Gravity.FILL
    }
    val behaviour = ZPlatformCollapsingBehaviour(expandedView, collapsedView)
    behaviour.setTargetView(internalView)
    behaviour.setOffset(statusBarHeight.toFloat())
    behaviour.applyEndState()
    // Range 1 with offset 0 matches what the app bar listener passes when the bar is fully
    // expanded.
    behaviour.onOffsetChanged(1, 0)
    // Here the original expanded TextView is bindBehaviour's expandedView and is hidden on each
    // offset change; the copy receives the behaviour.
    return bindBehaviour(
        this,
        behaviour,
        collapsedView,
        expandedView,
        internalView
    )
}

private fun bindBehaviour(
    container: ViewGroup,
    behaviour: ZPlatformCollapsingBehaviour,
    collapsedView: View,
    expandedView: View,
    collapsibleView: View
): () -> Unit {
    val appbar = container.findAppBarLayout()
    val list = appbar?.bindOffsetListener(behaviour, expandedView)
    // Styles are captured right after measuring, before either layout listener has fired.
    collapsedView.measure(0, 0)
    behaviour.captureCollapsedStyle(collapsedView)
    behaviour.captureExpandedStyle(expandedView)
    val removeCollapsed = ViewSwapper.addLayoutListener(collapsedView.viewTreeObserver) {
        behaviour.onCollapsedLaidOut(collapsedView)
    }
    val removeExpanded = ViewSwapper.addLayoutListener(expandedView.viewTreeObserver) {
        behaviour.onExpandedLaidOut(expandedView)
    }
    // A behaviour already set on the params is kept.
    collapsibleView.layoutParams.let {
        if (it is CoordinatorLayout.LayoutParams && it.behavior == null) {
            it.behavior = behaviour
        }
    }
    container.findAppBarLayout()?.let { lifted ->
        val liftedObserver = lifted.viewTreeObserver
        liftedObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Waits until the bar can scroll. A bar that is already collapsed then flags a
                    // pending position reset, and the inset comes from the bar's top. The listener
                    // removes itself only after this, so with a zero scroll range it stays
                    // attached.
                    if (lifted.totalScrollRange > 0) {
                        if (lifted.isExpanded().not()) {
                            behaviour.setPendingPositionReset(true)
                        }
                        behaviour.setTopInset(lifted.top)
                        liftedObserver.takeIf { it.isAlive }?.removeOnGlobalLayoutListener(this)
                    }
                }
            }
        )
    }
    applyLocale(expandedView, collapsedView, collapsibleView)

    // The app bar global layout listener and the assigned behaviour are not undone here.
    return {
        container.findAppBarLayout()?.removeOnOffsetChangedListener(list)
        removeCollapsed()
        removeExpanded()
    }
}


fun AppBarLayout.bindOffsetListener(
    viewBehaviour: ZPlatformCollapsingBehaviour,
    expandedView: View
): AppBarLayout.OnOffsetChangedListener {
    val listener = AppBarLayout.OnOffsetChangedListener { appbar, offset ->
        viewBehaviour.onOffsetChanged(appbar.totalScrollRange, offset)
        // The visibility check avoids setting it again on every offset change.
        if (expandedView.visibility != View.INVISIBLE) {
            expandedView.visibility = View.INVISIBLE
        }
    }
    addOnOffsetChangedListener(listener)
    return listener
}
