package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * This class should only be referenced by generated code! This class aggregates information across multiple compilations.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "biz.mellavo.bnetwork.Activities.QuizActivity_GeneratedInjector"
)
public class _biz_mellavo_bnetwork_Activities_QuizActivity_GeneratedInjector {
}
