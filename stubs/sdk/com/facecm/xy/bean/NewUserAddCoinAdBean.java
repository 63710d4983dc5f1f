// Stand-in for the maker SDK's NewUserAddCoinAdBean: the scene data of its ad dialog.
package com.facecm.xy.bean;

public class NewUserAddCoinAdBean extends BaseDialogAdBean {
}
