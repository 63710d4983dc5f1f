package com.test.rommatch;

/**
 * This package's resources, which aapt merges into the app's table. Written by hand because the
 * checked-in R$drawable already stands for the drawable part; each field is the app's constant.
 */
public final class R {
    public static final class layout {
        public static final int dialog_permissionopenprogress = com.jalrivo.movement.R.layout.dialog_permissionopenprogress;
    }

    public static final class id {
        public static final int permissionopenprogress_animationview = com.jalrivo.movement.R.id.permissionopenprogress_animationview;
        public static final int permissionopenprogress_list = com.jalrivo.movement.R.id.permissionopenprogress_list;
        public static final int permissionopenprogress_schedule = com.jalrivo.movement.R.id.permissionopenprogress_schedule;
    }

    public static final class mipmap {
        public static final int ic_lockscreen = com.jalrivo.movement.R.mipmap.ic_lockscreen;
        public static final int ic_permission_list_background_jump = com.jalrivo.movement.R.mipmap.ic_permission_list_background_jump;
        public static final int ic_permission_list_float = com.jalrivo.movement.R.mipmap.ic_permission_list_float;
        public static final int ic_permission_list_launch = com.jalrivo.movement.R.mipmap.ic_permission_list_launch;
    }
}
