package app.frame.inject;

import com.lansatec.app.frame.FrameFragment;

import inject.DispatchingInjector;

public abstract class FrameFragmentInjector {

    /**
     * Writes FrameFragment.presenter from another package, so that field must stay public.
     */
    public static void injectPresenter(FrameFragment target, DispatchingInjector presenter) {
        target.presenter = presenter;
    }
}
