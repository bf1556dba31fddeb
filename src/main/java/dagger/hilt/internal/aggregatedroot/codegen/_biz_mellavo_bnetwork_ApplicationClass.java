/*
 * Empty class whose @AggregatedRoot annotation records biz.mellavo.bnetwork.ApplicationClass,
 * marked with @HiltAndroidApp, as both the root and the originating root, with matching simple
 * names and package, for Hilt to collect when it assembles its components.
 */
package dagger.hilt.internal.aggregatedroot.codegen;

import dagger.hilt.android.HiltAndroidApp;
import dagger.hilt.internal.aggregatedroot.AggregatedRoot;

@AggregatedRoot(
    root = "biz.mellavo.bnetwork.ApplicationClass",
    originatingRoot = "biz.mellavo.bnetwork.ApplicationClass",
    rootAnnotation = HiltAndroidApp.class,
    rootSimpleNames = {
        "ApplicationClass"    },
    originatingRootSimpleNames = {
        "ApplicationClass"    },
    rootPackage = "biz.mellavo.bnetwork",
    originatingRootPackage = "biz.mellavo.bnetwork")
public class _biz_mellavo_bnetwork_ApplicationClass {
}
