/*
 * Supplies the creation extras for a lazily created ViewModel. resolveExtras finds the
 * ViewModelStoreOwner through ViewModelUtils.findViewModelOwner on the held LazyHolder and returns
 * that owner's default creation extras when it implements HasDefaultViewModelProviderFactory;
 * otherwise it returns EmptyExtras.INSTANCE. Every kind value runs the same code, so kind does not
 * change the result.
 */
package app.ui.fragments;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import values.LazyHolder;

import scopes.ViewModelUtils;

import extras.EmptyExtras;
import extras.ViewModelExtras;

import functions.NoArgFunction;

import lambdas.AbstractLambda;

public final class ViewModelExtrasGetter extends AbstractLambda implements NoArgFunction {
    /**
     * Selects a switch branch, but all branches are identical; for example, kind 0 and kind 7 both
     * take the same lookup.
     */
    public final int kind;
    public final LazyHolder owner;

    public ViewModelExtrasGetter(LazyHolder lazyOwner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = lazyOwner;
    }

    public final ViewModelExtras resolveExtras() {
        switch (kind) {
            case 0:
                ViewModelStoreOwner findViewModelOwner = ViewModelUtils.findViewModelOwner(this.owner);
                // The instanceof test yields null for an owner that does not implement
                // HasDefaultViewModelProviderFactory, which sends the next line to
                // EmptyExtras.INSTANCE.
                HasDefaultViewModelProviderFactory factoryOwner = findViewModelOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) findViewModelOwner : null;
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : EmptyExtras.INSTANCE;
            case 1:
                ViewModelStoreOwner findViewModelOwner2 = ViewModelUtils.findViewModelOwner(this.owner);
                HasDefaultViewModelProviderFactory factoryOwner2 = findViewModelOwner2 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) findViewModelOwner2 : null;
                return factoryOwner2 != null ? factoryOwner2.getDefaultViewModelCreationExtras() : EmptyExtras.INSTANCE;
            default:
                ViewModelStoreOwner findViewModelOwner3 = ViewModelUtils.findViewModelOwner(this.owner);
                HasDefaultViewModelProviderFactory factoryOwner3 = findViewModelOwner3 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) findViewModelOwner3 : null;
                return factoryOwner3 != null ? factoryOwner3.getDefaultViewModelCreationExtras() : EmptyExtras.INSTANCE;
        }
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return resolveExtras();
            case 1:
                return resolveExtras();
            default:
                return resolveExtras();
        }
    }
}
