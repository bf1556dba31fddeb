package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * This class should only be referenced by generated code! This class aggregates information across multiple compilations.
 */
@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "biz.mellavo.bnetwork.backend.modules.StatsModule"
)
public class _biz_mellavo_bnetwork_backend_modules_StatsModule {
}
