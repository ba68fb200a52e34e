/*
 * Maps a type name to a drawable id by exact comparison against two fixed names (favorite and live
 * icons), with a default for every other name. The class cannot be instantiated; resolve is its
 * only entry point.
 */
package icons;

import app.R;

/**
 * Icon for a channel type, chosen by the type's name. Every name gets an icon: types without one
 * of their own share the default icon, so callers never get an invalid id.
 */
public final class ChannelIconMapper {

    private ChannelIconMapper() {
    }

    /**
     * The literal sits on the left of equals, so a null typeName matches nothing and gets the
     * default icon.
     */
    public static int resolve(String typeName) {
        if ("我的收藏".equals(typeName)) {
            return R.drawable.ic_type_favorite;
        }
        if ("即时频道".equals(typeName)) {
            return R.drawable.ic_type_live;
        }
        return R.drawable.ic_type_default;
    }
}
