/*
 * Holds one hide rule in public fields, each read back unchanged by its getter. Nothing here
 * validates, defaults or copies values, so an unset versions or region string reaches callers as
 * null.
 */
package com.lansatec.app.model.entity;

/**
 * A channel type to hide, for the versions and regions given, under a strategy rule.
 */
public class HideTypeModel {
    public int typeID;
    public String versions;
    public int execStrategyRule;
    public String region;
    public boolean regionDefaultHidden;

    public int getTypeID() {
        return typeID;
    }

    public String getVersions() {
        return versions;
    }

    public int getExecStrategyRule() {
        return execStrategyRule;
    }

    public String getRegion() {
        return region;
    }

    public boolean isRegionDefaultHidden() {
        return regionDefaultHidden;
    }
}
