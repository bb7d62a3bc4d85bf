/*
 * Value type that names a field and carries a map of properties; equality and hashing both use the
 * name and the properties.
 */
package app.descriptor;

import java.util.Collections;
import java.util.Map;

import builders.DescriptorBuilder;

public final class FieldDescriptor {
    public final String name;
    public final Map properties;

    public FieldDescriptor(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    /**
     * The builder is created from the name plus the constant 1.
     */
    public static DescriptorBuilder builder(String str) {
        return new DescriptorBuilder(str, 1);
    }

    public static FieldDescriptor of(String name) {
        // of(name) equals any descriptor with the same name and an empty properties map, because
        // map equality compares entries.
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof FieldDescriptor))
            return false;
        FieldDescriptor fieldDescriptor = (FieldDescriptor) obj;
        return name.equals(fieldDescriptor.name) && properties.equals(fieldDescriptor.properties);
    }

    @Override
    public final int hashCode() {
        return properties.hashCode() + name.hashCode() * 31;
    }

    @Override
    public final String toString() {
        // Only the property values are printed, not their keys.
        return "FieldDescriptor{name=" + name + ", properties=" + properties.values() + "}";
    }
}
