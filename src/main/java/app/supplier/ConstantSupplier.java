/*
 * Serializable supplier that returns the same object from every get call, with equality and
 * hashing based on that object.
 */
package app.supplier;

import java.io.Serializable;
import java.util.Arrays;

import intrinsics.KotlinIntrinsics;

public final class ConstantSupplier implements ValueSupplier, Serializable {
    public final Object instance;

    public ConstantSupplier(Object instance) {
        this.instance = instance;
    }

    @Override
    public final Object get() {
        return this.instance;
    }

    @Override
    public final int hashCode() {
        // The instance is hashed as a one-element array, so a null instance is allowed and hashes
        // to 31.
        return Arrays.hashCode(new Object[]{this.instance});
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.instance);
        // The extra 22 characters exactly fit the 21-character prefix and the closing parenthesis.
        StringBuilder sb2 = new StringBuilder(valueOf.length() + 22);
        sb2.append("Suppliers.ofInstance(");
        sb2.append(valueOf);
        sb2.append(")");
        return sb2.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ConstantSupplier) {
            ConstantSupplier constantSupplier = (ConstantSupplier) obj;
            return KotlinIntrinsics.areEqual(this.instance, constantSupplier.instance);
        }
        return false;
    }
}
