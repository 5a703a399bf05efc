/*
 * Wraps the gson-extras factory in this package's own type. Polymorphic config values are read and
 * written entirely by the delegate, while callers see only of, registerSubtype and create.
 */
package me.dallalia.itemcooldown.config.adapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * Hands on to gson-extras' factory: a "type" field holding the subtype's simple name.
 */
public class RuntimeTypeAdapterFactory<T> implements TypeAdapterFactory {
    private final com.google.gson.typeadapters.RuntimeTypeAdapterFactory<T> delegate;

    /**
     * Private, so instances come only from of(baseType).
     */
    private RuntimeTypeAdapterFactory(Class<T> baseType) {
        this.delegate = com.google.gson.typeadapters.RuntimeTypeAdapterFactory.of(baseType);
    }

    public static <T> RuntimeTypeAdapterFactory<T> of(Class<T> baseType) {
        return new RuntimeTypeAdapterFactory<>(baseType);
    }

    /**
     * Returns this so several subtypes can be registered in one chained expression.
     */
    public RuntimeTypeAdapterFactory<T> registerSubtype(Class<? extends T> type) {
        delegate.registerSubtype(type);
        return this;
    }

    @Override
    public <R> TypeAdapter<R> create(Gson gson, TypeToken<R> type) {
        // Gson offers every requested type to each factory; whatever the delegate answers is
        // passed back unchanged.
        return delegate.create(gson, type);
    }
}
