/*
 * Presents a holder's target as a scope, passing key lookup and key listing to it through a cast
 * to ScopeTarget.
 */
package com.jalrivo.movement;

import java.util.Collection;

public class ContextModelAdapter extends ScopeModels.HashScope {

    public final ScopeModels.ScopeHolder holder;

    public ContextModelAdapter(ScopeModels.ScopeHolder holder) {
        super(null);
        this.holder = holder;
    }

    @Override
    public TemplateDataModel get(String key) {
        // Reads holder.target on each call and throws ClassCastException if it is not a
        // ScopeTarget.
        return ((ScopeTarget) this.holder.target).getModel(key);
    }

    @Override
    public Collection keys() {
        return ((ScopeTarget) this.holder.target).getKeys();
    }
}
