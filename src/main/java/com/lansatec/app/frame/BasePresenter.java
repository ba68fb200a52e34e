/*
 * view and context stay null until attachView runs; FrameActivity passes itself as both, so they
 * refer to the same activity.
 */
package com.lansatec.app.frame;

import android.content.Context;

import androidx.lifecycle.DefaultLifecycleObserver;

import app.frame.inject.FrameView;

/**
 * @desc: presenter基类。FrameActivity把带有@LifecycleBound的presenter绑定到界面和context，并注册为界面的
 *        生命周期观察者，子类重写onCreate/onStart/onResume等回调。
 */
public class BasePresenter<V extends FrameView> implements DefaultLifecycleObserver {

    public V view;
    public Context context;

    public void attachView(V view, Context context) {
        this.view = view;
        this.context = context;
    }

    public V getView() {
        return view;
    }

    public Context getContext() {
        return context;
    }
}
