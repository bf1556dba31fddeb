/*
 * Keeps the UI definitions from a ZPApp proto in maps keyed by uid or UI state, so screens,
 * patterns, navigations, animations and segments can be looked up directly. loadApp stores the app
 * and fills these maps through the add methods, so it should run before any lookup. Conditional
 * styles are not loaded there; they are found lazily in the stored app and cached.
 */
package com.zoho.desk.platform.sdk.data

import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

class PlatformUIData {

    /**
     * Returns null until a screen state with a segment has been added for this state type.
     */
    fun getSegment(uiStateType: ZPlatformUIProtoConstants.ZPUIStateType): ZPlatformUIProto.ZPSegment? =
        containerSegments[uiStateType]

    val screens = LinkedHashMap<String, ZPlatformUIProto.ZPScreen>()
    val containerSegments = LinkedHashMap<ZPlatformUIProtoConstants.ZPUIStateType, ZPlatformUIProto.ZPSegment>()
    val patterns = LinkedHashMap<String, ZPlatformUIProto.ZPPattern>()
    val navigations = LinkedHashMap<String, ZPlatformUIProto.ZPNavigation>()
    /**
     * Filled only by getConditionalStyle as a cache of styles already found in app.
     */
    var conditionalStyles = HashMap<String, ZPlatformUIProto.ZPConditionalStyle>()
    val animations = HashMap<String, ZPlatformUIProto.ZPAnimation>()
    var app: ZPlatformUIProto.ZPApp? = null

    /**
     * Null ids give null; otherwise the result follows the map's insertion order, not the list's,
     * and unknown ids are skipped: ids [b, a] against a map holding a then b yields [a, b].
     */
    fun getNavigationsByIds(navigationIDsList: List<String>?) = navigationIDsList?.run {
        navigations.filterKeys { navigationIDsList.contains(it) }.values }

    fun addAnimation(animaPattern: ZPlatformUIProto.ZPAnimationPattern) {
        animations.put(animaPattern.animationUid, animaPattern.animation)
    }

    /**
     * Each add method overwrites by key, so a later entry with a repeated uid replaces the earlier
     * one.
     */
    fun loadApp(zpApp: ZPlatformUIProto.ZPApp) {
        app = zpApp
        zpApp.screensList?.let {
            for (screen in it) {
                screen ?: continue
                addScreen(screen)
            }
        }
        zpApp.uiStatesList?.let {
            for (screenState in it) {
                screenState ?: continue
                addScreenState(screenState)
            }
        }

        zpApp.uiPatternsList?.let {
            for (pattern in it) {
                pattern ?: continue
                addPattern(pattern)
            }
        }
        zpApp.navigationsList?.let {
            for (navigation in it) {
                navigation ?: continue
                addNavigation(navigation)
            }
        }
        for (animation in zpApp.animationsList) {
            animation ?: continue
            addAnimation(animation)
        }
    }

    fun addNavigation(navigation: ZPlatformUIProto.ZPNavigation) {
        navigations[navigation.navigationUid] = navigation
    }

    fun addPattern(pattern: ZPlatformUIProto.ZPPattern) {
        patterns[pattern.patternUid] = pattern
    }


    fun addScreen(uiData: ZPlatformUIProto.ZPScreen) {
        screens[uiData.uid] = uiData
    }


    /**
     * A state with a null segment is skipped; two states with the same uiState keep the last
     * segment.
     */
    fun addScreenState(screenStateData: ZPlatformUIProto.ZPScreenState) {
        screenStateData.containerSegment?.let {
            containerSegments[screenStateData.uiState] = it
        }
    }

    fun hasScreen(screenUId: String) : Boolean {
        return screens[screenUId] != null
    }


    /**
     * A miss is not cached, so every later call for that uid scans the list again; before loadApp
     * the result is always null.
     */
    fun getConditionalStyle(conditionalStyleUId : String) : ZPlatformUIProto.ZPConditionalStyle? {
        var style = conditionalStyles[conditionalStyleUId]
        if(style == null) {
            // Not cached yet: look it up in the app's styles and cache it when found
            app?.conditionalStylesList?.let {
                style = it.firstOrNull {
                    it.uid == conditionalStyleUId
                }
                style?.let {
                    conditionalStyles[conditionalStyleUId] = it
                }
            }
        }
        return style
    }

    fun getPattern(patternId : String) : ZPlatformUIProto.ZPPattern? {
        return patterns[patternId]
    }
}
