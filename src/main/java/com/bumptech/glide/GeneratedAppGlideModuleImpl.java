/*
 * Stays in package com.bumptech.glide because the class is package-private and overrides
 * package-private members of GeneratedAppGlideModule. With manifest parsing off and no modules
 * excluded, this class alone configures Glide.
 */
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;

import java.util.Collections;
import java.util.Set;

import app.runtime.GlideRequestManager;

/**
 * The class Glide looks up by name at start-up, in place of the one its annotation processor would
 * generate. Its only job is to have Glide build GlideRequestManager, which GlideHelper casts to.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // The constructor reference must match the parameters of the factory's build method; every
        // RequestManager that Glide hands out is then a GlideRequestManager.
        return GlideRequestManager::new;
    }
}
