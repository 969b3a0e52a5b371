package com.template.apptemplate.component.utils;

/**
 * Lazily created instance: create runs once, on the first get, with that call's parameter.
 */
public abstract class Singleton<T, P> {

    private volatile T mInstance;

    protected abstract T create(P p);

    public final T get(P p) {
        // volatile makes the new instance visible to other threads, and the lock makes create run
        // once. If create returns null, the next get tries again.
        if (mInstance == null) {
            synchronized (this) {
                if (mInstance == null) {
                    mInstance = create(p);
                }
            }
        }
        return mInstance;
    }
}
