package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * This class should only be referenced by generated code! This class aggregates information across multiple compilations.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "biz.mellavo.bnetwork.viewmodels.SignInViewModel_HiltModules.KeyModule"
)
public class _biz_mellavo_bnetwork_viewmodels_SignInViewModel_HiltModules_KeyModule {
}
