/*
 * Supplies the ViewModelStore for a lazily created ViewModel by taking the ViewModelStoreOwner
 * found from the held LazyHolder through ViewModelUtils.findViewModelOwner and returning its
 * store. Unlike the factory and extras getters, there is no fallback: the store comes from that
 * owner on every call, and every kind value runs the same statement.
 */
package app.ui.fragments;

import androidx.lifecycle.ViewModelStore;

import values.LazyHolder;

import scopes.ViewModelUtils;

import functions.NoArgFunction;

import lambdas.AbstractLambda;

public final class ViewModelStoreGetter extends AbstractLambda implements NoArgFunction {
    public final int kind;
    public final LazyHolder owner;

    public ViewModelStoreGetter(LazyHolder lazyOwner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = lazyOwner;
    }

    public final ViewModelStore resolveStore() {
        switch (kind) {
            case 0:
                // The owner is looked up again on each call, and its store is returned without
                // being cached here.
                return ViewModelUtils.findViewModelOwner(this.owner).getViewModelStore();
            case 1:
                return ViewModelUtils.findViewModelOwner(this.owner).getViewModelStore();
            default:
                return ViewModelUtils.findViewModelOwner(this.owner).getViewModelStore();
        }
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return resolveStore();
            case 1:
                return resolveStore();
            default:
                return resolveStore();
        }
    }
}
