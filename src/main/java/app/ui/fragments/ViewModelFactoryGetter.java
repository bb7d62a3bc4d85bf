/*
 * Supplies the ViewModelProvider.Factory for a lazily created ViewModel. resolveFactory looks up
 * the owner from the LazyHolder and uses its default factory when that owner implements
 * HasDefaultViewModelProviderFactory and returns a non-null factory. Otherwise it falls back to
 * the held fragment's own default factory, which is passed through RuntimeChecks.checkNotNullValue
 * before it is returned. The kind field picks between identical branches, so it does not change
 * the outcome.
 */
package app.ui.fragments;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import values.LazyHolder;

import scopes.ViewModelUtils;

import screens.ViewModelOwner;

import functions.NoArgFunction;

import lambdas.AbstractLambda;

import checks.RuntimeChecks;

public final class ViewModelFactoryGetter extends AbstractLambda implements NoArgFunction {
    /**
     * Selects a branch, but every branch runs the same lookup and fallback, so any int gives the
     * same factory.
     */
    public final int kind;
    /**
     * Fallback source, used only when the looked-up owner yields no factory.
     */
    public final ViewModelOwner fragment;
    public final LazyHolder owner;

    public ViewModelFactoryGetter(ViewModelOwner fragment, LazyHolder lazyOwner, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
        this.owner = lazyOwner;
    }

    public final ViewModelProvider.Factory resolveFactory() {
        switch (kind) {
            case 0:
                ViewModelStoreOwner findViewModelOwner = ViewModelUtils.findViewModelOwner(this.owner);
                // For example, an owner that implements only ViewModelStoreOwner fails this
                // instanceof, so factoryOwner is null, the factory below is null, and the
                // fragment's factory is used instead.
                HasDefaultViewModelProviderFactory factoryOwner = findViewModelOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) findViewModelOwner : null;
                ViewModelProvider.Factory defaultViewModelProviderFactory = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
                // A non-null factory from the looked-up owner takes priority, so the fragment's
                // factory is never read in that case.
                if (defaultViewModelProviderFactory != null) {
                    return defaultViewModelProviderFactory;
                }
                ViewModelProvider.Factory defaultViewModelProviderFactory2 = this.fragment.getDefaultViewModelProviderFactory();
                RuntimeChecks.checkNotNullValue(defaultViewModelProviderFactory2, "defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory2;
            case 1:
                ViewModelStoreOwner findViewModelOwner2 = ViewModelUtils.findViewModelOwner(this.owner);
                HasDefaultViewModelProviderFactory factoryOwner2 = findViewModelOwner2 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) findViewModelOwner2 : null;
                ViewModelProvider.Factory defaultViewModelProviderFactory3 = factoryOwner2 != null ? factoryOwner2.getDefaultViewModelProviderFactory() : null;
                if (defaultViewModelProviderFactory3 != null) {
                    return defaultViewModelProviderFactory3;
                }
                ViewModelProvider.Factory defaultViewModelProviderFactory4 = this.fragment.getDefaultViewModelProviderFactory();
                RuntimeChecks.checkNotNullValue(defaultViewModelProviderFactory4, "defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory4;
            default:
                ViewModelStoreOwner findViewModelOwner3 = ViewModelUtils.findViewModelOwner(this.owner);
                HasDefaultViewModelProviderFactory factoryOwner3 = findViewModelOwner3 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) findViewModelOwner3 : null;
                ViewModelProvider.Factory defaultViewModelProviderFactory5 = factoryOwner3 != null ? factoryOwner3.getDefaultViewModelProviderFactory() : null;
                if (defaultViewModelProviderFactory5 != null) {
                    return defaultViewModelProviderFactory5;
                }
                ViewModelProvider.Factory defaultViewModelProviderFactory6 = this.fragment.getDefaultViewModelProviderFactory();
                RuntimeChecks.checkNotNullValue(defaultViewModelProviderFactory6, "defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory6;
        }
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return resolveFactory();
            case 1:
                return resolveFactory();
            default:
                return resolveFactory();
        }
    }
}
