package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * This class should only be referenced by generated code! This class aggregates information across multiple compilations.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "biz.mellavo.bnetwork.viewmodels.StatsViewModel_HiltModules.BindsModule"
)
public class _biz_mellavo_bnetwork_viewmodels_StatsViewModel_HiltModules_BindsModule {
}
