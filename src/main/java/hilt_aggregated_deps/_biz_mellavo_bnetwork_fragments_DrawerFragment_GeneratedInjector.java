package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * This class should only be referenced by generated code! This class aggregates information across multiple compilations.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "biz.mellavo.bnetwork.fragments.DrawerFragment_GeneratedInjector"
)
public class _biz_mellavo_bnetwork_fragments_DrawerFragment_GeneratedInjector {
}
