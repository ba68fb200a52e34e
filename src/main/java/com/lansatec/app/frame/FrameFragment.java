/*
 * dispatchingInjector stays null until FrameFragmentInjector injects the fragment.
 */
package com.lansatec.app.frame;

import androidx.fragment.app.Fragment;

import inject.DispatchingInjector;

/**
 * @desc: Fragment基类，由FrameFragmentInjector注入
 */
public class FrameFragment extends Fragment {

    public DispatchingInjector dispatchingInjector;
}
