package org.litepal;

import org.litepal.crud.LitePalSupport;

import java.util.List;

/**
 * Stand-in for LitePal's org.litepal.FluentQuery: a query built by LitePal.where.
 * Only the members the app calls.
 */
public class FluentQuery {
    private final String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    /** The rows of the model's table that match; isEager (load associations) has no effect, the models here have none. */
    public <T> List<T> find(Class<T> modelClass, boolean isEager) {
        return LitePalSupport.findRows(modelClass, conditions);
    }
}
