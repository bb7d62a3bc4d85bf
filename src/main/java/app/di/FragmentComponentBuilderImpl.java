/*
 * Creates fragment-level components that share the root component and one activity's component.
 * The fragment given to fragment() is dropped, so nothing fragment-specific reaches the built
 * component.
 */
package app.di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/**
 * Builds a FragmentComponent for one fragment under its activity's component.
 */
public final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
    public final SingletonComponent singletonComponent;
    public final ActivityComponentImpl activityComponent;

    public FragmentComponentBuilderImpl(SingletonComponent singletonComponent, ActivityComponentImpl activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
        return this;
    }

    /**
     * Returns this package's FragmentComponent class, which is a different type from the Hilt
     * FragmentComponent interface in the return type; hence the fully qualified name.
     */
    @Override
    public dagger.hilt.android.components.FragmentComponent build() {
        return new FragmentComponent(singletonComponent, activityComponent);
    }
}
