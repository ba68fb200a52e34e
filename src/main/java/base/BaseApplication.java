/*
 * Builds the component in onCreate and stores it before injecting the application, so the field is
 * already set while injection runs; FrameActivity reads this stored field directly.
 */
package base;

import android.app.Application;

import inject.ComponentInjector;

/**
 * Application基类：onCreate时用getComponent()建出的组件注入子类的字段，子类onCreate里super.onCreate()之后
 * 的代码就能用这些字段。组件只建这一次并保存在component里，界面和服务都经它注入，共享的对象因此在进程内只有一份。
 */
public abstract class BaseApplication extends Application {

    public ComponentInjector component;

    @Override
    public void onCreate() {
        super.onCreate();
        component = getComponent();
        component.inject(this);
    }

    public abstract ComponentInjector getComponent();
}
