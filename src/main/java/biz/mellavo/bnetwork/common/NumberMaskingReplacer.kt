/*
 * Keeps regex group 1 and swaps each character of group 2 for an asterisk.
 */
package biz.mellavo.bnetwork.common

import kotlin.text.MatchResult

internal object NumberMaskingReplacer : (MatchResult) -> CharSequence {
    override fun invoke(match: MatchResult): CharSequence =
        "${match.groupValues[1]}${"*".repeat(match.groupValues[2].length)}"
}
