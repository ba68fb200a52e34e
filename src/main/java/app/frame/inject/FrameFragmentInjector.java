package app.frame.inject;

import com.lansatec.app.frame.FrameFragment;

import inject.DispatchingInjector;

public abstract class FrameFragmentInjector {

    /**
     * Writes FrameFragment.dispatchingInjector from another package, so that field must stay public.
     */
    public static void injectDispatchingInjector(FrameFragment target, DispatchingInjector dispatchingInjector) {
        target.dispatchingInjector = dispatchingInjector;
    }
}
